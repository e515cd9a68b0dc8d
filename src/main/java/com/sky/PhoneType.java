package com.sky;

/**
 * The phone's radio, in the order of TelephonyManager's PHONE_TYPE_ constants.
 */
public enum PhoneType {
	NONE, GSM, CDMA, SIP
}
