package com.sky;

import android.telephony.SubscriptionInfo;

/**
 * One value read from a SIM slot's SubscriptionInfo.
 */
public interface SimLookup {
	String read(SubscriptionInfo subscriptionInfo);
}
