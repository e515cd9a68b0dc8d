package com.sky;

/**
 * The mobile network, in the order of TelephonyManager's NETWORK_TYPE_ constants.
 */
public enum NetworkType {
	UNKNOWN, GPRS, EDGE, UMTS, CDMA, EVDO_0, EVDO_A, RTT_1X, HSDPA, HSUPA, HSPA, IDEN, EVDO_B, LTE, EHRPD, HSPAP, GSM, TD_SCDMA, IWLAN, LTE_CA, NR
}
