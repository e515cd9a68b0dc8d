package com.sky;

/**
 * A SIM's state, in the order of TelephonyManager's SIM_STATE_ constants.
 */
public enum SimState {
	UNKNOWN, ABSENT, PIN_REQUIRED, PUK_REQUIRED, NETWORK_LOCKED, READY, NOT_READY, PERM_DISABLED, CARD_IO_ERROR, CARD_RESTRICTED
}
