/*
 * Checks EvmeNexPay's purchase path, its pay-type choice and its exit flow through MainActivity.
 * BillingSdk answers synchronously with its static paid flag. That is why listener results can be
 * asserted right after each Pay call.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.EvmeNex.HostTest;
import com.EvmeNex.Log.PushConstant;
import com.EvmeNex.TuTuRun.egame.bd.MainActivity;
import com.channel.billing.BillingSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvmeNexPayTest extends HostTest {

    @Test
    public void buysPayPointsOfTheCatalogueThroughTheBillingSdk() {
        // setup runs onCreate, so initPay(0) has loaded the three-point catalogue before any
        // lookup.
        EvmeNexPay pay = EvmeNexPay.getInstance(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(3, pay.getPayBeans().size());
        assertEquals(400, pay.GetPayBeanByPayID("2").price);
        assertNull(pay.GetPayBeanByPayID("99"));
        List<String> results = new ArrayList<>();
        IPayListener listener = new IPayListener() {
            public void onSuccess(String payNumberID) {
                results.add("success " + payNumberID);
            }

            public void onFailed(String payNumberID) {
                results.add("failed " + payNumberID);
            }
        };
        // With the flag still false, point 2 fails. After setPaid(true) point 3 succeeds, while
        // the unknown id 99 is still reported failed under the id as given.
        pay.Pay("2", listener);
        String firstOrder = EvmeNexPay.ORDERID;
        BillingSdk.setPaid(true);
        pay.Pay("3", listener);
        pay.Pay("99", listener);
        assertEquals(Arrays.asList("failed 2", "success 3", "failed 99"), results);
        // CURRENTPAYBEAN still holds point 3 after the failed lookup of 99, and the order id has
        // changed since the first purchase.
        assertSame(pay.GetPayBeanByPayID("3"), EvmeNexPay.CURRENTPAYBEAN);
        assertNotNull(firstOrder);
        assertNotEquals(firstOrder, EvmeNexPay.ORDERID);
    }

    @Test
    public void typeZeroIsTheSimOperatorsElseTheGivenType() throws Exception {
        insertSims("46003");
        // Without setup no lifecycle runs, so getInstance alone has set the type. A China Telecom
        // SIM gives 3, and an explicit initPay(1) then overrides it.
        EvmeNexPay pay = EvmeNexPay.getInstance(Robolectric.buildActivity(MainActivity.class).get());
        assertEquals(3, payType());
        pay.initPay(1);
        assertEquals(1, payType());
    }

    @Test
    public void theGamesOwnExitAsksBeforeFinishing() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, EvmeNexPay.getInstance(game).isMusicEnabled());
        EvmeNexPay.getInstance(game).More();
        // IsDefaultExit is static and shared by every test, so it is reset in finally. The dialog
        // was already shown while the flag was true.
        PushConstant.IsDefaultExit = true;
        try {
            EvmeNexPay.getInstance(game).Exit();
        } finally {
            PushConstant.IsDefaultExit = false;
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(game.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The activity finishes only after the click has been processed on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }
}
