package com.sky;

import android.telephony.TelephonyManager;

/**
 * One value read from a SIM slot's TelephonyManager.
 */
public interface SimQuery {
	String read(TelephonyManager telephonyManager);
}
