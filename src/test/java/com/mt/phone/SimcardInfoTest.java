/*
 * Checks SimcardInfo's per-slot answers against SIMs faked by insertSims. Values come from each
 * slot's own subscription. Absent slots and a null context give null, UNKNOWN or false. The data
 * slot follows a system setting first and the default data subscription otherwise.
 */
package com.mt.phone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.EvmeNex.HostTest;
import com.sky.NetworkType;
import com.sky.PhoneType;
import com.sky.SimState;

import org.junit.Test;
import org.robolectric.shadows.ShadowSubscriptionManager;

public class SimcardInfoTest extends HostTest {

    @Test
    public void eachSlotAnswersFromItsOwnSim() {
        TelephonyManager[] slots = insertSims("46000", "46003");
        shadowOf(slots[1]).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // The IMEI is looked up by slot index on the app's TelephonyManager, not on the slot's own
        // instance.
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei(1, "imei1");

        assertEquals("imsi0", SimcardInfo.getSimSubscriberId(app, SimSlot.SIM1));
        assertEquals("imsi1", SimcardInfo.getImsi(app, SimSlot.SIM2, null));
        assertEquals("imei1", SimcardInfo.getImei(app, SimSlot.SIM2, "getImei"));
        assertEquals("iccid1", SimcardInfo.getSimIccid(app, SimSlot.SIM2));
        assertTrue(SimcardInfo.isCmccSimCard(app, SimSlot.SIM1));
        assertTrue(SimcardInfo.isCtccSimCard(app, SimSlot.SIM2));
        // Searching by operator code returns the slot whose SIM carries that code.
        assertEquals(SimSlot.SIM2, SimcardInfo.getSimSlotWithSpecialOperator(app, "46003"));
        // LTE sits at NetworkType ordinal 13, which is the value of NETWORK_TYPE_LTE.
        assertEquals(NetworkType.LTE, SimcardInfo.getNetworkType(app, SimSlot.SIM2));
    }

    @Test
    public void anAbsentSimUnknownOperatorOrNullContextGivesNothing() {
        // 31026 is in no OperatorCode list, and slot 2 is left empty.
        insertSims("31026", null);

        assertEquals(SimState.ABSENT, SimcardInfo.getSimState(app, SimSlot.SIM2));
        assertFalse(SimcardInfo.isSimInserted(app, SimSlot.SIM2));
        assertNull(SimcardInfo.getSimSubscriberId(app, SimSlot.SIM2));
        assertNull(SimcardInfo.getImsi(app, SimSlot.SIM2, null));
        assertEquals(PhoneType.NONE, SimcardInfo.getPhoneType(app, SimSlot.SIM2));
        assertEquals(OperatorCode.UNKNOWN, SimcardInfo.getSimOperatorInfo(app, SimSlot.SIM1));
        // The only present SIM is chosen even though its operator is unknown.
        assertEquals(SimSlot.SIM1, SimcardInfo.selectSimSlot(app));
        assertEquals(SimState.UNKNOWN, SimcardInfo.getSimState(null, SimSlot.SIM1));
        assertFalse(SimcardInfo.isSimReady(null));
        assertNull(SimcardInfo.getMobileDataOpen(null));
    }

    @Test
    public void theDataSlotComesFromTheSettingElseTheDefault() {
        insertSims("46000", "46001");
        // Under insertSims' numbering, subscription 2 is slot index 1, so SIM2 is the data slot.
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(2);
        assertEquals(SimSlot.SIM2, SimcardInfo.getMobileDataOpen(app));
        assertEquals(SimSlot.SIM2, SimcardInfo.selectSimSlot(app));
        assertEquals("imsi1", SimcardInfo.getMobileDataOpenImsi(app));

        // Once the system setting exists it overrides the default subscription, and the value 1
        // gives SIM1.
        Settings.System.putLong(app.getContentResolver(), "gprs_connection_sim_setting", 1);
        assertEquals(SimSlot.SIM1, SimcardInfo.getMobileDataOpen(app));
    }
}
