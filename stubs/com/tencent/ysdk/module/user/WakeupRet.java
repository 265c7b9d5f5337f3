// Stand-in for Tencent YSDK's wake-up result (the real SDK cannot be had here).
package com.tencent.ysdk.module.user;

public class WakeupRet {
	public int flag;

	public WakeupRet(int flag) {
		this.flag = flag;
	}
}
