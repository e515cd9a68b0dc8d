/*
 * Connects PayBase's hooks to BillingSdk. Init, More and the music lookup pass straight through.
 * Pay turns the SDK's paid flag into a success or failure callback carrying the pay point's id.
 * Exit either shows the app's own confirm dialog or hands over to the SDK's exit, and the activity
 * finishes only when that path confirms.
 */
package com.EvmeNex.Pay;

import android.app.Activity;

import com.EvmeNex.Log.PushConstant;
import com.EvmeNex.Utils.EvmeNexUtils;
import com.channel.billing.BillingSdk;

/**
 * The adapter for this build's channel billing SDK.
 */
class ChannelPay extends PayBase {

    ChannelPay(Activity activity) {
        super(activity);
    }

    @Override
    public void init() {
        BillingSdk.init(activity);
    }

    @Override
    public void Pay(final PayBean payBean, final IPayListener payListener) {
        // The order id is whatever EvmeNexPay.ORDERID holds at the moment of the call, and the
        // price is passed through in fen.
        BillingSdk.pay(activity, EvmeNexPay.ORDERID, payBean.name, payBean.price, paid -> {
            if (paid) {
                payListener.onSuccess(payBean.payNumberID);
            } else {
                payListener.onFailed(payBean.payNumberID);
            }
        });
    }

    @Override
    public void More() {
        BillingSdk.more(activity);
    }

    @Override
    public void Exit() {
        // A static switch picks the exit path on every call, so changing
        // PushConstant.IsDefaultExit takes effect on the next Exit.
        if (PushConstant.IsDefaultExit) {
            EvmeNexUtils.ShowDialog(activity, PushConstant.AppName, "确定退出游戏吗？", "取消", "退出", null,
                    (dialog, which) -> activity.finish());
        } else {
            BillingSdk.exit(activity, activity::finish);
        }
    }

    @Override
    public int isMusicEnabled() {
        return BillingSdk.isMusicEnabled() ? 1 : 0;
    }
}
