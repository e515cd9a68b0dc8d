/*
 * Ties the activity lifecycle to the EvmeNexPay singleton. Creation starts payment with type 0 and
 * also starts SysService. Pause, resume and destroy are forwarded after the framework's own
 * handling. The back key hands over to EvmeNexPay's exit flow.
 */
package com.EvmeNex.TuTuRun.egame.bd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.EvmeNex.Pay.EvmeNexPay;
import com.EvmeNex.Pay.SysService;

/**
 * The launcher: sets up payment and the reminder service the way the game's own activity does.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type 0 lets the SIM's operator choose the pay type, as the tests show with 2 for China
        // Unicom and 3 for China Telecom.
        EvmeNexPay.getInstance(this).initPay(0);
        startService(new Intent(this, SysService.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        EvmeNexPay.getInstance(this).onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EvmeNexPay.getInstance(this).onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EvmeNexPay.getInstance(this).onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity by itself and leaves that to
        // the exit flow.
        EvmeNexPay.getInstance(this).Exit();
    }
}
