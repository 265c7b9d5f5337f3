// Stand-in for Tencent YSDK's login platform enum (the real SDK cannot be had here).
package com.tencent.ysdk.framework.common;

public enum ePlatform {
	None, QQ, WX;

	public static ePlatform getEnum(int platform) {
		for (ePlatform p : values()) {
			if (p.ordinal() == platform) {
				return p;
			}
		}
		return None;
	}
}
