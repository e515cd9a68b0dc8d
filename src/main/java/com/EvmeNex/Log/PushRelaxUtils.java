/*
 * Wraps one SharedPreferences file, device and app facts, the pgconfig.xml asset and a form POST
 * helper behind a process-wide instance. getInstance stores the application context, and the
 * constructor binds the preference file from PushConstant, so commit and get calls work from the
 * first call on. getChannel links the preferences to the asset: it reads the channel from
 * pgconfig.xml once and caches it. EvmeNexPay builds its product list from getPGPayInfoFromAsset
 * and getPGPayInfo, and SIM values are read through SimcardInfo on the slot chosen by
 * selectSimSlot.
 */
package com.EvmeNex.Log;

import android.content.Context;
import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Xml;

import com.EvmeNex.Pay.EvmeNexPay;
import com.EvmeNex.Utils.EvmeNexUtils;
import com.mt.phone.SimcardInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class PushRelaxUtils {
	private static final String TAG = "Utils";
	private static PushRelaxUtils mPushRelaxUtils;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private Context mContext;
	private Hashtable<Integer, String> map = null;

 
	private PushRelaxUtils(Context pContext) {
		mContext = pContext;
		initSp(PushConstant.PUSH_SHARED_FILE);
	}
	
	/**
	 * The first caller's context decides the instance. Keeping only the application context lets
	 * the helper outlive the activity that created it.
	 */
	public static PushRelaxUtils getInstance(Context pContext) {
		if (mPushRelaxUtils == null) {
			mPushRelaxUtils = new PushRelaxUtils(pContext.getApplicationContext());
		}
		return mPushRelaxUtils;
	}
	
 
	/**
	 * Rebinds both the reader and the shared editor, so all later commit and get calls use the
	 * file named last, not only the caller's.
	 */
	public void initSp(String name) {
		sharedPreferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}
	
	/**
	 * commit writes to disk synchronously on every call and blocks the calling thread until the
	 * write ends.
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
	
	public void removeSpValueByKey(String key){
		sharedPreferences.edit().remove(key).commit();
	}
	
	/**
	 * Reads the TD_CHANNEL_ID meta-data entry from the manifest. It returns null when the package
	 * lookup fails.
	 */
	public String GetTDAppChannel() {
		try {
			return mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("TD_CHANNEL_ID");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * The first call parses the asset and stores the result, and later calls return the stored
	 * value even if the asset changes. If the asset has no entry, null is committed, which
	 * SharedPreferences treats as a remove, so the next call parses the asset again.
	 */
	public String getChannel() {
		String channel = getStringValueFromSp(PushConstant.FIR_INSTALL_CLIENT, null);
		if (channel == null) {
			channel = getConfigChannel();
			commit(PushConstant.FIR_INSTALL_CLIENT, channel);
		}
		return channel;
	}
	 
	/**
	 * 获取设备名称
	 * 
	 * @return 设备名(mobilemodle==mt6575)
	 */
	public   String getPhoneModle() {
		// Spaces become underscores so the value holds no blanks, for example "Model X 2" becomes
		// "Model_X_2".
		return Build.MODEL.replace(" ", "_");
	}
	  
  
  
	/**
	 * 获取屏幕尺寸
	 * 
	 * @return
	 */
	public DisplayMetrics getPhoneScreen() {
		return mContext.getResources().getDisplayMetrics();
	}
	/**
	 * 获取手机密度
	 * 
	 * @return 240
	 */
	public String getDensity() {
		// Returns densityDpi as decimal text, for example 240 becomes "240".
		return String.valueOf(getPhoneScreen().densityDpi);
	}
 
	public String md5(String string) {
		try {
			// The signum 1 makes the digest read as a positive number, and %032x pads leading
			// zeros. A digest starting with byte 0x0a would otherwise lose a digit and come out 31
			// characters long. Returns null if MD5 is unavailable.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8))));
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}
	/**
	 * 获取系统语言
	 * 
	 * @return
	 */
	public String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

  /**
   * 从 pgconfig.xml 中读取指定键的渠道配置
   */
  public String getConfigChannel(String pChannelId) {
	  // Parses the whole asset on every call and returns null when no element has that id.
	  return getPGPayInfoFromAsset("pgconfig.xml").get(pChannelId);
  }
  public String getConfigChannel() {
	  return getConfigChannel(EvmeNexPay.Channel);
  }
  public String getLocalMacAddress() {
	  return ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
  }
  public int getPhoneAppVersionCode() {
	  try {
		  return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
	  } catch (PackageManager.NameNotFoundException e) {
		  return 0;
	  }
  }
  public String getPhoneAppVersion() {
	  try {
		  return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
	  } catch (PackageManager.NameNotFoundException e) {
		  return null;
	  }
  }
  public String getImeiNum() {
	  // Passing null as the method name makes the reflective call in SimcardInfo.invoke fail, so
	  // it falls back to the no-argument getImei on the slot's TelephonyManager. With no ready SIM
	  // the slot is null and so is the result.
	  return SimcardInfo.getImei(mContext, SimcardInfo.selectSimSlot(mContext), null);
  }
  public String getImsiNum() {
	  return SimcardInfo.getImsi(mContext, SimcardInfo.selectSimSlot(mContext), null);
  }
	/**
  	 * 获取可用内存
  	 * 
  	 * @return
  	 */
  	public String getAvailMemory() {
  		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
  		((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
  		// Formatter gives a human-readable size with a unit, not a raw byte count.
  		return Formatter.formatFileSize(mContext, info.availMem);
  	}


  	/**
  	 * 获取手机总内存
  	 * 
  	 * @return
  	 */
  	public String getTotalMemory() {
  		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
  		((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
  		return Formatter.formatFileSize(mContext, info.totalMem);
  	}
   
  	/**
  	 * 获取内部SD卡的可用容量
  	 */

  	public String getAvailSDCardMemory() {
  		// Measures the primary external storage directory.
  		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
  		return Formatter.formatFileSize(mContext, stat.getAvailableBytes());
  	}

	/**
	 * 获取SD卡总内存
	 */

	public String getSDCardMemory() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return Formatter.formatFileSize(mContext, stat.getTotalBytes());
	}

	
 
	public String getPhoneUseNetWorkType() {
		NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network, or one that is not connected, this returns "none".
		if (info == null || !info.isConnected()) {
			return "none";
		}
		// Any connected type other than Wi-Fi, such as ethernet, is reported as "mobile".
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}
	/**
	 * 获取网络类型
	 * 
	 * @return
	 */
 
	public String getPhoneUseMobileType() {
		// Returns the enum constant's name, which is "UNKNOWN" when no SIM slot is ready.
		return SimcardInfo.getNetworkType(mContext, SimcardInfo.selectSimSlot(mContext)).name();
	}
	/***
	 * 多渠道配置文件.xml文件 获取
	 * @param fileName
	 * @return
	 */
	public HashMap<String, String> getPGPayInfoFromAsset(String fileName) {
		// The LinkedHashMap keeps document order, and getPayBeans depends on that order. Each
		// start tag with an id attribute maps the id to the element's text. A duplicate id
		// overwrites the value but keeps the first position. A missing asset or a parse error is
		// logged, and the entries read so far are returned.
		HashMap<String, String> info = new LinkedHashMap<String, String>();
		try (InputStream in = mContext.getAssets().open(fileName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG && parser.getAttributeValue(null, "id") != null) {
					info.put(parser.getAttributeValue(null, "id"), parser.nextText());
				}
			}
		} catch (IOException | XmlPullParserException e) {
			EvmeNexUtils.Debug_e(TAG, e.toString());
		}
		return info;
	}

	/**
	 * Returns every attribute of the first pay element whose id matches, including the id itself.
	 * It returns null when none matches or the asset cannot be read.
	 */
	public HashMap<String, String> getPGPayInfo(String pPayNumberID) {
		try (InputStream in = mContext.getAssets().open("pgconfig.xml")) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if ("pay".equals(parser.getName()) && pPayNumberID.equals(parser.getAttributeValue(null, "id"))) {
					HashMap<String, String> info = new HashMap<String, String>();
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						info.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					return info;
				}
			}
		} catch (IOException | XmlPullParserException e) {
			EvmeNexUtils.Debug_e(TAG, e.toString());
		}
		return null;
	}
 
	/***
	 * 发送数据
	 * @param actionPath
	 * @param params
	 * @return
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	
	public String sendMessageToServerByPostFun(String actionPath,
			List<? extends NameValuePair> params) throws ClientProtocolException,
			IOException {
		// The body is form-encoded in UTF-8. The call blocks on the network, so it must not run on
		// the main thread, where the platform rejects network access. The client is closed after
		// the body is read, and failures reach the caller as IOException.
		HttpPost post = new HttpPost(actionPath);
		post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			return EntityUtils.toString(client.execute(post).getEntity(), "UTF-8");
		}
	}



	  
	public boolean isPhoneCurrWifiOpen() {
		// Reports whether the Wi-Fi radio is switched on, not whether it is connected.
		return ((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
	}

}
