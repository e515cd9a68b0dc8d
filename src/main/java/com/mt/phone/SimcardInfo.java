/*
 * Reads SIM and network details for a given SimSlot. Most getters take one of two paths: query
 * calls a TelephonyManager bound to the slot's subscription, built by forSlot, and lookup reads
 * the active SubscriptionInfo at the slot index. invoke calls a TelephonyManager method by name
 * through reflection, with a no-argument fallback. forSlot checks getSimState first, so a null,
 * absent or unknown slot gives null, UNKNOWN, NONE or false instead of reaching the telephony
 * calls. selectSimSlot picks the slot that other classes pass in.
 */
package com.mt.phone;

import android.content.Context;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.sky.NetworkType;
import com.sky.PhoneType;
import com.sky.SimState;
import com.sky.SimQuery;
import com.sky.SimLookup;

import java.util.List;
import java.util.Objects;

public class SimcardInfo {
	/**
	 * These private readers each pair one getter with query, which reads the subscription-bound
	 * TelephonyManager, or with lookup, which reads SubscriptionInfo.
	 */
	private static String simCardSerial(Context context, SimSlot simSlot) {
		return query(context, simSlot, TelephonyManager::getSimSerialNumber);
	}
	private static String subscriberId(Context context, SimSlot simSlot) {
		return query(context, simSlot, TelephonyManager::getSubscriberId);
	}
	private static String displayName(Context context, SimSlot simSlot) {
		return lookup(context, simSlot, info -> Objects.toString(info.getDisplayName(), null));
	}
	private static String phoneNumber(Context context, SimSlot simSlot) {
		return lookup(context, simSlot, SubscriptionInfo::getNumber);
	}
	private static String iccid(Context context, SimSlot simSlot) {
		return lookup(context, simSlot, SubscriptionInfo::getIccId);
	}
	private static String line1Number(Context context, SimSlot simSlot) {
		return query(context, simSlot, TelephonyManager::getLine1Number);
	}
	private static String carrierName(Context context, SimSlot simSlot) {
		return lookup(context, simSlot, info -> Objects.toString(info.getCarrierName(), null));
	}
	private static String region(Context context, SimSlot simSlot) {
		return query(context, simSlot, TelephonyManager::getNetworkCountryIso);
	}
	private static String countryIso(Context context, SimSlot simSlot) {
		return lookup(context, simSlot, SubscriptionInfo::getCountryIso);
	}
	private static String vendor(Context context, SimSlot simSlot) {
		return query(context, simSlot, TelephonyManager::getSimOperatorName);
	}
	private static String mcc(Context context, SimSlot simSlot) {
		return lookup(context, simSlot, SubscriptionInfo::getMccString);
	}
	private static String mnc(Context context, SimSlot simSlot) {
		return lookup(context, simSlot, SubscriptionInfo::getMncString);
	}
	private static native boolean M(Context context, SimSlot simSlot);
	private static native boolean N(Context context, SimSlot simSlot);
	private static native boolean O(Context context, SimSlot simSlot);
	private static native String P(Context context, SimSlot simSlot);
	private static native String Q(Context context, SimSlot simSlot);

	private static TelephonyManager getTelephonyManager(Context context) {
		// A null context gives null instead of throwing.
		return context != null ? (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE) : null;
	}

	/**
	 * Gives null without a default manager or an inserted SIM. When the slot has no active
	 * subscription, the lookup gives null and the default manager is returned, which is not bound
	 * to the slot. For example, a slot whose subscription id is 3 gives
	 * createForSubscriptionId(3).
	 */
	private static TelephonyManager forSlot(Context context, SimSlot simSlot, TelephonyManager defaultTm) {
		if (defaultTm == null || !isSimInserted(context, simSlot)) {
			return null;
		}
		String subscriptionId = lookup(context, simSlot, info -> String.valueOf(info.getSubscriptionId()));
		return subscriptionId != null ? defaultTm.createForSubscriptionId(Integer.parseInt(subscriptionId)) : defaultTm;
	}
	/**
	 * The int is used as an index into SimState's declared order, and anything out of range, such
	 * as -1, becomes UNKNOWN.
	 */
	private static SimState toSimState(int simState) {
		return simState >= 0 && simState < SimState.values().length ? SimState.values()[simState] : SimState.UNKNOWN;
	}
	/**
	 * First tries methodName(int) with the slot index. On any failure, including a missing method
	 * or a null name, it tries the no-argument defaultName, and it returns null if both fail.
	 */
	private static Object invoke(Context context, SimSlot simSlot, String methodName, String defaultName) {
		TelephonyManager tm = forSlot(context, simSlot, getTelephonyManager(context));
		if (tm == null) {
			return null;
		}
		try {
			return tm.getClass().getMethod(methodName, int.class).invoke(tm, simSlot.index);
		} catch (Exception e) {
			try {
				return tm.getClass().getMethod(defaultName).invoke(tm);
			} catch (Exception e2) {
				return null;
			}
		}
	}

	public static String getSimCardSerial(Context context, SimSlot simSlot) {
		return simCardSerial(context, simSlot);
	}

	private static String query(Context context, SimSlot simSlot, SimQuery query) {
		TelephonyManager tm = forSlot(context, simSlot, getTelephonyManager(context));
		return tm != null ? query.read(tm) : null;
	}
	/**
	 * Passes the slot index straight to SubscriptionManager, so it needs no TelephonyManager. It
	 * gives null for a null context, a null slot or an empty slot.
	 */
	private static String lookup(Context context, SimSlot simSlot, SimLookup lookup) {
		SubscriptionInfo info = context != null && simSlot != null ? SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(simSlot.index) : null;
		return info != null ? lookup.read(info) : null;
	}
	/**
	 * Uses the same index mapping as toSimState, with NONE for out-of-range values.
	 */
	private static PhoneType toPhoneType(int phoneType) {
		return phoneType >= 0 && phoneType < PhoneType.values().length ? PhoneType.values()[phoneType] : PhoneType.NONE;
	}
	private static native String b(Context context);

	public static String getSimSubscriberId(Context context, SimSlot simSlot) {
		return subscriberId(context, simSlot);
	}

	private static native String b(Context context, SimSlot simSlot, SimQuery query);
	private static String invokeToString(Context context, SimSlot simSlot, String methodName, String defaultName) {
		Object value = invoke(context, simSlot, methodName, defaultName);
		return value != null ? value.toString() : null;
	}

	/**
	 * Returns -1 when the system setting is absent, and getMobileDataOpen checks for that value.
	 */
	private static long getGprsSimSetting(Context context) {
		return Settings.System.getLong(context.getContentResolver(), "gprs_connection_sim_setting", -1);
	}

	private static NetworkType toNetworkType(int networkType) {
		return networkType >= 0 && networkType < NetworkType.values().length ? NetworkType.values()[networkType] : NetworkType.UNKNOWN;
	}

	public static String getSimDisplayName(Context context, SimSlot simSlot) {
		return displayName(context, simSlot);
	}

	private static native SimSlot d(Context context);

	public static String getSimPhoneNumber(Context context, SimSlot simSlot) {
		return phoneNumber(context, simSlot);
	}

	private static native SimSlot e(Context context);

	public static String getSimIccid(Context context, SimSlot simSlot) {
		return iccid(context, simSlot);
	}

	public static String getSimLine1Number(Context context, SimSlot simSlot) {
		return line1Number(context, simSlot);
	}

	private static native List f(Context context);

	public static String getSimCarrierName(Context context, SimSlot simSlot) {
		return carrierName(context, simSlot);
	}

	private static native List g(Context context);

	/**
	 * simCardName is used as the name of a slot-indexed method. A null or unknown name falls back
	 * to the no-argument getImei.
	 */
	public static String getImei(Context context, SimSlot simSlot, String simCardName) {
		return invokeToString(context, simSlot, simCardName, "getImei");
	}
	public static String getImsi(Context context, SimSlot simSlot, String simCardName) {
		return invokeToString(context, simSlot, simCardName, "getSubscriberId");
	}
	/**
	 * A present setting is used as the subscription id, and otherwise the default data
	 * subscription is used. The result is the SimSlot whose index equals that subscription's slot
	 * index, or null when there is none.
	 */
	public static SimSlot getMobileDataOpen(Context context) {
		if (context == null) {
			return null;
		}
		long setting = getGprsSimSetting(context);
		SubscriptionInfo info = SubscriptionManager.from(context).getActiveSubscriptionInfo(setting != -1 ? (int) setting : SubscriptionManager.getDefaultDataSubscriptionId());
		for (SimSlot slot : SimSlot.values()) {
			if (info != null && info.getSimSlotIndex() == slot.index) {
				return slot;
			}
		}
		return null;
	}
	public static String getMobileDataOpenImsi(Context context) {
		// A null slot from getMobileDataOpen makes lookup return null.
		return getSimSubscriberId(context, getMobileDataOpen(context));
	}
	public static String getNetworkOperatorCode(Context context, SimSlot simSlot) {
		return query(context, simSlot, TelephonyManager::getNetworkOperator);
	}
	public static OperatorCode getNetworkOperatorInfo(Context context, SimSlot simSlot) {
		return OperatorCode.of(getNetworkOperatorCode(context, simSlot));
	}
	/**
	 * getNetworkType reports the voice network's radio type, while getSimNetworkType below reports
	 * the data network's.
	 */
	public static NetworkType getNetworkType(Context context, SimSlot simSlot) {
		TelephonyManager tm = forSlot(context, simSlot, getTelephonyManager(context));
		return tm != null ? toNetworkType(tm.getNetworkType()) : NetworkType.UNKNOWN;
	}
	public static PhoneType getPhoneType(Context context, SimSlot simSlot) {
		TelephonyManager tm = forSlot(context, simSlot, getTelephonyManager(context));
		return tm != null ? toPhoneType(tm.getPhoneType()) : PhoneType.NONE;
	}
	public static NetworkType getSimNetworkType(Context context, SimSlot simSlot) {
		TelephonyManager tm = forSlot(context, simSlot, getTelephonyManager(context));
		return tm != null ? toNetworkType(tm.getDataNetworkType()) : NetworkType.UNKNOWN;
	}
	public static String getSimOperatorCode(Context context, SimSlot simSlot) {
		return query(context, simSlot, TelephonyManager::getSimOperator);
	}
	public static OperatorCode getSimOperatorInfo(Context context, SimSlot simSlot) {
		return OperatorCode.of(getSimOperatorCode(context, simSlot));
	}
	public static String getSimSerialNumber(Context context, SimSlot simSlot) {
		return invokeToString(context, simSlot, "getSimSerialNumberGemini", "getSimSerialNumber");
	}
	/**
	 * Returns the first slot, in enum order, whose SIM operator code equals mccMnc. A null mccMnc
	 * gives null.
	 */
	public static SimSlot getSimSlotWithSpecialOperator(Context context, String mccMnc) {
		for (SimSlot slot : SimSlot.values()) {
			if (mccMnc != null && mccMnc.equals(getSimOperatorCode(context, slot))) {
				return slot;
			}
		}
		return null;
	}
	/**
	 * Uses the unbound manager and not forSlot, because forSlot calls isSimInserted, which calls
	 * back into this method.
	 */
	public static SimState getSimState(Context context, SimSlot simSlot) {
		TelephonyManager tm = getTelephonyManager(context);
		return tm != null && simSlot != null ? toSimState(tm.getSimState(simSlot.index)) : SimState.UNKNOWN;
	}

	public static String getSimRegion(Context context, SimSlot simSlot) {
		return region(context, simSlot);
	}

	private static native List h(Context context);

	public static boolean hasIccCard(Context context, SimSlot simSlot) {
		TelephonyManager tm = forSlot(context, simSlot, getTelephonyManager(context));
		return tm != null && tm.hasIccCard();
	}

	public static String getSimCountryIso(Context context, SimSlot simSlot) {
		return countryIso(context, simSlot);
	}

	public static boolean isCmccSimCard(Context context, SimSlot simSlot) {
		return getSimOperatorInfo(context, simSlot) == OperatorCode.CHINA_MOBILE;
	}
	public static boolean isCtccSimCard(Context context, SimSlot simSlot) {
		return getSimOperatorInfo(context, simSlot) == OperatorCode.CHINA_TELECOM;
	}
	public static boolean isCuccSimCard(Context context, SimSlot simSlot) {
		return getSimOperatorInfo(context, simSlot) == OperatorCode.CHINA_UNICOM;
	}
	public static boolean isNetworkRoaming(Context context, SimSlot simSlot) {
		TelephonyManager tm = forSlot(context, simSlot, getTelephonyManager(context));
		return tm != null && tm.isNetworkRoaming();
	}
	/**
	 * A null slot gives UNKNOWN and so counts as not inserted.
	 */
	public static boolean isSimInserted(Context context, SimSlot simSlot) {
		SimState state = getSimState(context, simSlot);
		return state != SimState.ABSENT && state != SimState.UNKNOWN;
	}

	public static boolean isSimReady(Context context) {
		return context != null ? SimcardInfo.isSimReady(context, SimcardInfo.selectSimSlot(context)) : false;
	}

	public static boolean isSimReady(Context context, SimSlot simSlot) {
		return getSimState(context, simSlot) == SimState.READY;
	}

	public static String getSimVendor(Context context, SimSlot simSlot) {
		return vendor(context, simSlot);
	}

	public static String getSimMcc(Context context, SimSlot simSlot) {
		return mcc(context, simSlot);
	}

	public static String getSimMnc(Context context, SimSlot simSlot) {
		return mnc(context, simSlot);
	}

	private static native SimState m(Context context, SimSlot simSlot);
	private static native SimState n(Context context, SimSlot simSlot);
	private static native SimState o(Context context, SimSlot simSlot);
	private static native boolean p(Context context, SimSlot simSlot);
	private static native boolean q(Context context, SimSlot simSlot);
	private static native boolean r(Context context, SimSlot simSlot);
	private static native PhoneType s(Context context, SimSlot simSlot);
	/**
	 * Prefers the slot that carries mobile data if its SIM is ready, then the first ready slot in
	 * enum order, and otherwise returns null, which callers here pass on.
	 */
	public static SimSlot selectSimSlot(Context context) {
		SimSlot dataSlot = getMobileDataOpen(context);
		if (isSimReady(context, dataSlot)) {
			return dataSlot;
		}
		for (SimSlot slot : SimSlot.values()) {
			if (isSimReady(context, slot)) {
				return slot;
			}
		}
		return null;
	}
	private static native PhoneType t(Context context, SimSlot simSlot);
	private static native String u(Context context, SimSlot simSlot);
	private static native PhoneType v(Context context, SimSlot simSlot);
	private static native NetworkType w(Context context, SimSlot simSlot);
	private static native NetworkType x(Context context, SimSlot simSlot);
	private static native String y(Context context, SimSlot simSlot);
	private static native NetworkType z(Context context, SimSlot simSlot);

}
