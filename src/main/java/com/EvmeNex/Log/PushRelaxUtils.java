package com.EvmeNex.Log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;

/**
 * Shared-preferences helpers plus device queries. Every read and write goes to the single file
 * named by PushConstant.PUSH_SHARED_FILE.
 */
public class PushRelaxUtils {
	private static final String TAG = "Utils";
	private static PushRelaxUtils mPushRelaxUtils;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private Context mContext;
	private Hashtable<Integer, String> map = null;;

 
	private PushRelaxUtils(Context pContext) {
		mContext = pContext;
		// The file is opened here, during construction, so it is set up before any getter or
		// commit can run on the instance.
		initSp(PushConstant.PUSH_SHARED_FILE);
	}
	
	public static native PushRelaxUtils getInstance(Context pContext) ;
	
 
	public native void initSp(String name) ;
	
	/**
	 * commit() writes synchronously before returning. Each overload stores one key at once, and
	 * writing an existing key replaces its earlier value even if the type differs.
	 */
	public  void commit(String key,String value){
		editor.putString(key, value).commit();
	}
	public  void commit(String key,boolean value){
		editor.putBoolean(key, value).commit();
	}
	public  void commit(String key,int value){
		editor.putInt(key, value).commit();
	}
	public  void commit(String key,long value){
		editor.putLong(key, value).commit();
	}
	
	/**
	 * Returns defaults when the key is absent. If the key holds a value of another type,
	 * SharedPreferences throws ClassCastException, and the same holds for the other getters.
	 */
	public boolean getBooleanValueFromSp(String key,boolean defaults){
		return sharedPreferences.getBoolean(key, defaults);
	}
	
	public String getStringValueFromSp(String key,String defaults){
		return sharedPreferences.getString(key, defaults);
	}
	public int getIntValueFromSp(String key,int defaults){
		return sharedPreferences.getInt(key, defaults);
	}

	public long getLongValueFromSp(String key,long defaults){
		return sharedPreferences.getLong(key, defaults);
	}
	
	/**
	 * This uses its own editor from edit(), not the shared field. Removing a key that is absent
	 * changes nothing.
	 */
	public void removeSpValueByKey(String key){
		sharedPreferences.edit().remove(key).commit();
	}
	
	public native String GetTDAppChannel();

	public native String getChannel();
	 
	/**
	 * 获取设备名称
	 * 
	 * @return 设备名(mobilemodle==mt6575)
	 */
	public   String getPhoneModle() {
		String modle = android.os.Build.MODEL;// 设备名
		// Only plain spaces are replaced, for example "Model X 2" becomes "Model_X_2". Tabs and
		// other characters are kept.
		modle = modle.replace(" ", "_");
		return modle;
	}
	  
  
  
	/**
	 * 获取屏幕尺寸
	 * 
	 * @return
	 */
	public native DisplayMetrics getPhoneScreen() ;
	/**
	 * 获取手机密度
	 * 
	 * @return 240
	 */
	public native String getDensity() ;
 
	public native String md5(String string);
	/**
	 * 获取系统语言
	 * 
	 * @return
	 */
	public native String getLanguage() ;

  /**
   * 从 pgconfig.xml 中读取指定键的渠道配置
   */
  public String getConfigChannel(String pChannelId) {
	  // Returns null when pgconfig.xml has no entry for pChannelId, because HashMap.get returns
	  // null for an absent key.
	  return (String) getPGPayInfoFromAsset("pgconfig.xml").get(pChannelId);
  }
  public native String getConfigChannel();
  public native String getLocalMacAddress();
  public native int getPhoneAppVersionCode();
  public native String getPhoneAppVersion() ;
  public native String getImeiNum() ;
  public native String getImsiNum();
	/**
  	 * 获取可用内存
  	 * 
  	 * @return
  	 */
  	public native String getAvailMemory() ;


  	/**
  	 * 获取手机总内存
  	 * 
  	 * @return
  	 */
  	public native String getTotalMemory() ;
   
  	/**
  	 * 获取内部SD卡的可用容量
  	 */

  	public native String getAvailSDCardMemory();

	/**
	 * 获取SD卡总内存
	 */

	public native String getSDCardMemory();

	
 
	public native String getPhoneUseNetWorkType();
	/**
	 * 获取网络类型
	 * 
	 * @return
	 */
 
	public native String getPhoneUseMobileType();
	/***
	 * 多渠道配置文件.xml文件 获取
	 * @param fileName
	 * @return
	 */
	public native HashMap<String, String> getPGPayInfoFromAsset(String fileName);

	public native HashMap<String, String> getPGPayInfo(String pNumberName);
 
	/***
	 * 发送数据
	 * @param actionPath
	 * @param params
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	
	public native String sendMessageToServerByPostFun(String actionPath,
			List<? extends NameValuePair> params) throws ClientProtocolException,
			IOException;



	  
	public native boolean isPhoneCurrWifiOpen();

}
