package com.EvmeNex.Pay;

import android.app.Activity;

import java.util.ArrayList;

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
    public ArrayList<PayBean> payBeans=null;;
    public static  PayBean CURRENTPAYBEAN=null;
    private static int   initPayType=-1;
    public static boolean PayCtrl=false;

    public native static EvmeNexPay getInstance(Activity pContext);


    public native void SetPayChannelID(int payType);

    private EvmeNexPay(Activity pContext){
        gContext=pContext;
        // Every construction starts at pay type 0 before the instance is handed out.
        SetPayChannelID(0);
    }
    public native PayBean GetPayBeanByPayID(String payNumberID);

    public native void Pay(String pPayNumberID,IPayListener mPayListener);

    public native void initPay(int pPayType);

    public native ArrayList<PayBean> getPayBeans();



    /**
     * These lifecycle methods forward to payBase without a null check, so payBase must be set
     * before they are called.
     */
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
