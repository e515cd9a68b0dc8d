/*
 * Holds shared names, switches and server address prefixes for the logging, payment and push code.
 * PushRelaxUtils opens the preference file named here and stores the channel and reminder under
 * these keys, and SysService reads the reminder keys and AppName. The boolean and AppName fields
 * are static but not final, so a change made at run time is seen by every reader in the process.
 */
package com.EvmeNex.Log;

public class PushConstant {
	

    
	public static final String KEY = "YOUR_KEY";
	public static final String K = "YOUR_K";
	public static final String IDG = "20170525";
	public static final String ENVTYPE  = "PRD";
	/**
	 * 是否按金额付费
	 */
	public  static  boolean isPayFree=false;
	/**
	 * 数据收集
	 */
	public static boolean IsOpenCollect=false;
	/**
	 * 是否是默认退出 自己的退出
	 */
	public static boolean IsDefaultExit=false;
	/**
	 * 是否使用百度云
	 */
	public static boolean IsBaiduChannel=true;
	/**
	 * 是否是东信渠道
	 */
	public static boolean IsEgameChannel=false;
	/**
	 * 是否是沃商店
	 */
	public static boolean IsWoStoreChannel=false;

	/**
	 * 游戏名称
	 */
	public static String AppName="大耳朵图图美食酷跑";
	
	public static final String ANALYSIS_URL = "http://app.example/index.php?";
	public static final String Login_address_prefix = "http://203.0.113.10/statistics/order_manager/login.php";//登陆地址

	public static final String  Pay_address_prefix="http://203.0.113.10/statistics/order_manager/pay_bighead.php";//支付地址
	/**
	 * 用于存储渠道信息，和判定是否首装
	 */
	public static final String FIR_INSTALL_CLIENT = "fir_install_client";
	public static final String FIR_INSTALL_ACTION = "login_bighead";
	 
	public static final String URL = "http://channel.example/1.0/manager_channel_name.php";


   //SSL打开
   public static final String URL_SSLOpen = "https://channel.example/1.0/manager_channel_name.php";

    //fir测试地址
    public static final String URL_Dev = "http://channel.example/1.0/manager_channel_name_test.php";

	//fir打开
	public static final String URL_Dev_SSLOpen = "https://channel.example/1.0/manager_channel_name_test.php";

	/***
	 * 配置请求地址 fir
	 */
	public static final String Config_address_prefix = "http://config.example/1.6/get_channel_iap_status.php";		//获取渠道配置信息


   
   /**
    * PushRelaxUtils opens this file in its constructor, so every value it commits lands here,
    * including the cached channel under FIR_INSTALL_CLIENT.
    */
   public static final String PUSH_SHARED_FILE = "shared_file";

   /**
    * The game's reminder in that file: its text, and the time in milliseconds when it is due.
    */
   public static final String PUSH_TEXT = "push_text";
   /**
    * SysService removes both keys only after it has posted the reminder. While notifications are
    * disabled the keys stay, and the reminder is tried again on the next check.
    */
   public static final String PUSH_TIME = "push_time";
   

}
