/*
 * Runs in-app purchases for one activity through a PayBase chosen by pay type. Construction
 * resolves the pay type from the SIM operator and creates a ChannelPay. getPayBeans lazily builds
 * the product list from pgconfig.xml through PushRelaxUtils. Pay looks up a product, records it
 * and a fresh order id in static fields, then hands off to PayBase. The lifecycle, More, Exit and
 * music calls are forwarded to the current PayBase.
 */
package com.EvmeNex.Pay;

import android.app.Activity;

import com.EvmeNex.Log.PushRelaxUtils;
import com.EvmeNex.Utils.EvmeNexUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class EvmeNexPay {
    private static final String TAG="EvmeNexPay";
    private static EvmeNexPay mEvmeNexPay=null;
    private PayBase payBase;
	private Activity gContext;
    public final static String Channel="TestChannel";
    /**
     * These fields are static, so one order id and one current bean are shared by every EvmeNexPay
     * instance.
     */
    public static String ORDERID=null;
    public ArrayList<PayBean> payBeans=null;
    public static  PayBean CURRENTPAYBEAN=null;
    private static int   initPayType=-1;
    public static boolean PayCtrl=false;

    /**
     * Only the first activity is kept, and later callers get the instance bound to it.
     */
    public static EvmeNexPay getInstance(Activity pContext) {
        if (mEvmeNexPay == null) {
            mEvmeNexPay = new EvmeNexPay(pContext);
        }
        return mEvmeNexPay;
    }


    /**
     * 0 means detect the type from the SIM operator: 1, 2 or 3 from MobileType, or 0 when the
     * operator is not matched. Every call replaces payBase with a new ChannelPay.
     */
    public void SetPayChannelID(int payType) {
        if (payType == 0) {
            EvmeNexUtils.MobileType mobileType = EvmeNexUtils.getInstance(gContext).GetMobileType();
            payType = mobileType != null ? mobileType.value() : 0;
        }
        initPayType = payType;
        payBase = new ChannelPay(gContext);
    }

    /**
     * Calls SetPayChannelID here, so payBase is set before getInstance returns.
     */
    private EvmeNexPay(Activity pContext){
        gContext=pContext;
        SetPayChannelID(0);
    }
    public PayBean GetPayBeanByPayID(String payNumberID) {
        for (PayBean payBean : getPayBeans()) {
            if (payBean.payNumberID.equals(payNumberID)) {
                return payBean;
            }
        }
        return null;
    }

    /**
     * An unknown id only calls onFailed and leaves the static fields unchanged. Otherwise each
     * attempt gets a new random ORDERID, and any later Pay overwrites both statics.
     */
    public void Pay(String pPayNumberID,IPayListener pPayListener) {
        PayBean payBean = GetPayBeanByPayID(pPayNumberID);
        if (payBean == null) {
            pPayListener.onFailed(pPayNumberID);
            return;
        }
        CURRENTPAYBEAN = payBean;
        ORDERID = UUID.randomUUID().toString();
        payBase.Pay(payBean, pPayListener);
    }

    /**
     * Rebuilds only when the type changes. For example, if the constructor resolved 0 to 1,
     * initPay(1) keeps payBase, but initPay(0) rebuilds it because 0 differs from 1.
     */
    public void initPay(int pPayType) {
        if (pPayType != initPayType) {
            SetPayChannelID(pPayType);
        }
        payBase.init();
        getPayBeans();
    }

    /**
     * Built once, in asset order. An id with no matching pay element is skipped, and a missing or
     * non-integer price attribute makes Integer.parseInt throw NumberFormatException.
     */
    public ArrayList<PayBean> getPayBeans() {
        if (payBeans == null) {
            PushRelaxUtils utils = PushRelaxUtils.getInstance(gContext);
            payBeans = new ArrayList<PayBean>();
            for (String id : utils.getPGPayInfoFromAsset("pgconfig.xml").keySet()) {
                HashMap<String, String> info = utils.getPGPayInfo(id);
                if (info != null) {
                    payBeans.add(new PayBean(id, info.get("name"), Integer.parseInt(info.get("price"))));
                }
            }
        }
        return payBeans;
    }



    public  void onPause(){
        this.payBase.onPause();
    }
    public  void onResume(){
        this.payBase.onResume();
    }
    public  void onDestroy(){
        this.payBase.onDestroy();
    }
    public  void More(){
        this.payBase.More();
    }

    public void  Exit(){
        this.payBase.Exit();
    }
    public int  isMusicEnabled(){
        return this.payBase.isMusicEnabled();
    }

}
