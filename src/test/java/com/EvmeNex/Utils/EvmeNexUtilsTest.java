/*
 * Tests EvmeNexUtils' resource lookup by name and its network check against the shadowed
 * ConnectivityManager. It also tests the SIM-derived mobile type and device values.
 */
package com.EvmeNex.Utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.EvmeNex.HostTest;

import org.junit.Test;

public class EvmeNexUtilsTest extends HostTest {

    @Test
    public void findsResourcesByNameAndChecksTheNetwork() {
        EvmeNexUtils utils = EvmeNexUtils.getInstance(app);
        assertEquals(app.getApplicationInfo().icon, utils.getResources("icon", "drawable"));
        // A name with no matching resource gives 0 rather than throwing.
        assertEquals(0, utils.getResources("absent", "drawable"));
        assertTrue(EvmeNexUtils.isNetAvailable(app));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(EvmeNexUtils.isNetAvailable(app));
    }

    @Test
    public void theSelectedSimGivesTheMobileTypeAndDeviceValues() {
        // With no SIM the mobile type is null. After "46011", a China Telecom code, is inserted,
        // the same lookup gives MOBILE_TYPE_DX.
        assertNull(EvmeNexUtils.getInstance(app).GetMobileType());
        insertSims("46011");
        assertEquals(EvmeNexUtils.MobileType.MOBILE_TYPE_DX, EvmeNexUtils.getInstance(app).GetMobileType());
        assertTrue(EvmeNexUtils.getInstance(app).isCanUseSim());
        // The values come in the order channel, an entry that is null under this setup, IMSI, MAC
        // address and model.
        assertArrayEquals(new String[]{"bd", null, "imsi0", "02:00:00:00:00:00", "robolectric"},
                EvmeNexUtils.getInstance(app).gainChannelDeviceZip());
    }
}
