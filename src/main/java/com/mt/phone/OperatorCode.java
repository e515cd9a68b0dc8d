/*
 * Maps an MCC+MNC string to its carrier by scanning the constants in declaration order. UNKNOWN
 * holds no codes, so it is returned only when nothing matches, null included.
 */
package com.mt.phone;

import java.util.Arrays;
import java.util.List;

/**
 * The operator that an MCC+MNC belongs to.
 */
public enum OperatorCode {
	CHINA_MOBILE("46000", "46002", "46004", "46007", "46008"),
	CHINA_UNICOM("46001", "46006", "46009"),
	CHINA_TELECOM("46003", "46005", "46011"),
	UNKNOWN;

	private final List<String> codes;

	OperatorCode(String... codes) {
		this.codes = Arrays.asList(codes);
	}

	public static OperatorCode of(String mccMnc) {
		for (OperatorCode code : values()) {
			if (code.codes.contains(mccMnc)) {
				return code;
			}
		}
		return UNKNOWN;
	}
}
