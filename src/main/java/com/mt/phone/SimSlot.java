package com.mt.phone;

/**
 * The phone's SIM slots, each with its slot index.
 */
public enum SimSlot {
	SIM1(0), SIM2(1);

	public final int index;

	SimSlot(int index) {
		this.index = index;
	}
}
