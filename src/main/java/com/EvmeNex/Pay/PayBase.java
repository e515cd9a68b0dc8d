package com.EvmeNex.Pay;

import android.app.Activity;

/**
 * The channel adapter that EvmeNexPay forwards to. Lifecycle hooks that a channel SDK has no use
 * for stay empty.
 */
public abstract class PayBase {
    protected final Activity activity;

    protected PayBase(Activity activity) {
        this.activity = activity;
    }

    public abstract void init();

    public abstract void Pay(PayBean payBean, IPayListener payListener);

    public abstract void More();

    public abstract void Exit();

    public abstract int isMusicEnabled();

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
