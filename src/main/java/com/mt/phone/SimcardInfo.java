package com.mt.phone;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sky.NetworkType;
import com.sky.PhoneType;
import com.sky.SimState;
import com.sky.SimQuery;
import com.sky.SimLookup;

import java.util.List;

/**
 * Static per-slot SIM and network queries. Every public method takes the slot explicitly except
 * isSimReady(Context), which chooses one itself.
 */
public class SimcardInfo {
	private static native String A(Context context, SimSlot simSlot);
	private static native String B(Context context, SimSlot simSlot);
	private static native String C(Context context, SimSlot simSlot);
	private static native String D(Context context, SimSlot simSlot);
	private static native String E(Context context, SimSlot simSlot);
	private static native String F(Context context, SimSlot simSlot);
	private static native String G(Context context, SimSlot simSlot);
	private static native String H(Context context, SimSlot simSlot);
	private static native String I(Context context, SimSlot simSlot);
	private static native String J(Context context, SimSlot simSlot);
	private static native String K(Context context, SimSlot simSlot);
	private static native String L(Context context, SimSlot simSlot);
	private static native boolean M(Context context, SimSlot simSlot);
	private static native boolean N(Context context, SimSlot simSlot);
	private static native boolean O(Context context, SimSlot simSlot);
	private static native String P(Context context, SimSlot simSlot);
	private static native String Q(Context context, SimSlot simSlot);

	private static TelephonyManager getTelephonyManager(Context context) {
		// A null context gives null instead of throwing. "phone" is the value of
		// Context.TELEPHONY_SERVICE.
		return context != null ? (TelephonyManager)context.getSystemService("phone") : null;
	}

	private static native TelephonyManager a(Context context, SimSlot simSlot, TelephonyManager defaultTm);
	private static native SimState a(int simState);
	private static native Object a(Context context, SimSlot simSlot, String methodName, String defaultName);

	/**
	 * Each public getter written in Java only forwards the same context and slot to one private
	 * static method. Null, empty and absent-SIM results therefore come from that method unchanged.
	 */
	public static String getSimCardSerial(Context context, SimSlot simSlot) {
		return SimcardInfo.A(context, simSlot);
	}

	private static native String a(Context context, SimSlot simSlot, SimQuery query);
	private static native String a(Context context, SimSlot simSlot, SimLookup lookup);
	private static native PhoneType b(int phoneType);
	private static native String b(Context context);

	public static String getSimSubscriberId(Context context, SimSlot simSlot) {
		return SimcardInfo.B(context, simSlot);
	}

	private static native String b(Context context, SimSlot simSlot, SimQuery query);
	private static native String b(Context context, SimSlot simSlot, String methodName, String defaultName);

	private static long getGprsSimSetting(Context context) {
		// Passing a default means a missing key yields -1 instead of SettingNotFoundException, so
		// -1 means nothing is stored. Unlike getTelephonyManager, this needs a non-null context.
		return Settings.System.getLong(context.getContentResolver(), "gprs_connection_sim_setting", -1);
	}

	private static native NetworkType c(int networkType);

	public static String getSimDisplayName(Context context, SimSlot simSlot) {
		return SimcardInfo.C(context, simSlot);
	}

	private static native SimSlot d(Context context);

	public static String getSimPhoneNumber(Context context, SimSlot simSlot) {
		return SimcardInfo.D(context, simSlot);
	}

	private static native SimSlot e(Context context);

	public static String getSimIccid(Context context, SimSlot simSlot) {
		return SimcardInfo.E(context, simSlot);
	}

	/**
	 * This goes through its own helper, separate from getSimPhoneNumber's, so changing one does
	 * not change the other.
	 */
	public static String getSimLine1Number(Context context, SimSlot simSlot) {
		return SimcardInfo.F(context, simSlot);
	}

	private static native List f(Context context);

	public static String getSimCarrierName(Context context, SimSlot simSlot) {
		return SimcardInfo.G(context, simSlot);
	}

	private static native List g(Context context);

	public static native String getImei(Context context, SimSlot simSlot, String simCardName);
	public static native String getImsi(Context context, SimSlot simSlot, String simCardName);
	public static native SimSlot getMobileDataOpen(Context context);
	public static native String getMobileDataOpenImsi(Context context);
	public static native String getNetworkOperatorCode(Context context, SimSlot simSlot);
	public static native OperatorCode getNetworkOperatorInfo(Context context, SimSlot simSlot);
	public static native NetworkType getNetworkType(Context context, SimSlot simSlot);
	public static native PhoneType getPhoneType(Context context, SimSlot simSlot);
	public static native NetworkType getSimNetworkType(Context context, SimSlot simSlot);
	public static native String getSimOperatorCode(Context context, SimSlot simSlot);
	public static native OperatorCode getSimOperatorInfo(Context context, SimSlot simSlot);
	/**
	 * getSimSerialNumber is declared separately from getSimCardSerial and getSimIccid, and none of
	 * the three calls another here.
	 */
	public static native String getSimSerialNumber(Context context, SimSlot simSlot);
	public static native SimSlot getSimSlotWithSpecialOperator(Context context, String mccMnc);
	public static native SimState getSimState(Context context, SimSlot simSlot);

	public static String getSimRegion(Context context, SimSlot simSlot) {
		return SimcardInfo.H(context, simSlot);
	}

	private static native List h(Context context);

	public static native boolean hasIccCard(Context context, SimSlot simSlot);

	public static String getSimCountryIso(Context context, SimSlot simSlot) {
		return SimcardInfo.I(context, simSlot);
	}

	public static native boolean isCmccSimCard(Context context, SimSlot simSlot);
	public static native boolean isCtccSimCard(Context context, SimSlot simSlot);
	public static native boolean isCuccSimCard(Context context, SimSlot simSlot);
	public static native boolean isNetworkRoaming(Context context, SimSlot simSlot);
	public static native boolean isSimInserted(Context context, SimSlot simSlot);

	public static boolean isSimReady(Context context) {
		// A null context gives false without choosing a slot. Otherwise the check uses whatever
		// slot selectSimSlot returns for this context.
		return context != null ? SimcardInfo.isSimReady(context, SimcardInfo.selectSimSlot(context)) : false;
	}

	/**
	 * Use this overload to test a specific slot rather than the one selectSimSlot picks.
	 */
	public static native boolean isSimReady(Context context, SimSlot simSlot);

	public static String getSimVendor(Context context, SimSlot simSlot) {
		return SimcardInfo.J(context, simSlot);
	}

	public static String getSimMcc(Context context, SimSlot simSlot) {
		return SimcardInfo.K(context, simSlot);
	}

	public static String getSimMnc(Context context, SimSlot simSlot) {
		return SimcardInfo.L(context, simSlot);
	}

	private static native SimState m(Context context, SimSlot simSlot);
	private static native SimState n(Context context, SimSlot simSlot);
	private static native SimState o(Context context, SimSlot simSlot);
	private static native boolean p(Context context, SimSlot simSlot);
	private static native boolean q(Context context, SimSlot simSlot);
	private static native boolean r(Context context, SimSlot simSlot);
	private static native PhoneType s(Context context, SimSlot simSlot);
	public static native SimSlot selectSimSlot(Context context);
	private static native PhoneType t(Context context, SimSlot simSlot);
	private static native String u(Context context, SimSlot simSlot);
	private static native PhoneType v(Context context, SimSlot simSlot);
	private static native NetworkType w(Context context, SimSlot simSlot);
	private static native NetworkType x(Context context, SimSlot simSlot);
	private static native String y(Context context, SimSlot simSlot);
	private static native NetworkType z(Context context, SimSlot simSlot);

}
