package com.channel.billing;

import android.app.Activity;

/**
 * Stand-in for the channel's billing SDK, which cannot be had here. It takes no money: every
 * purchase is answered unpaid unless a test's own call to setPaid says otherwise. Exit confirms at
 * once, as a player would in the SDK's own exit dialog.
 */
public class BillingSdk {
    public interface PayCallback {
        void onResult(boolean paid);
    }

    private static boolean paid = false;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, String orderId, String name, int price, PayCallback callback) {
        callback.onResult(paid);
    }

    public static void more(Activity activity) {
    }

    public static void exit(Activity activity, Runnable onExit) {
        onExit.run();
    }

    public static boolean isMusicEnabled() {
        return true;
    }
}
