/*
 * Launches MainActivity through setup, pause and resume with a China Unicom SIM, expecting pay
 * type 2 and a started SysService. It then checks that back under the default exit finishes the
 * game at once, because BillingSdk's exit confirms immediately.
 */
package com.EvmeNex.TuTuRun.egame.bd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.EvmeNex.HostTest;
import com.EvmeNex.Pay.SysService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends HostTest {

    @Test
    public void launchSetsUpPaymentAndTheReminderServiceAndBackExits() throws Exception {
        insertSims("46001");
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();
        assertEquals(2, payType());
        assertEquals(SysService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }
}
