// Stand-in for Tencent YSDK's top-up result (the real SDK cannot be had here).
// ret 0: payState tells the outcome (0 paid, 1 cancelled, 2 failed, -1 unknown); else flag says why.
package com.tencent.ysdk.module.pay;

public class PayRet {
	public int ret;
	public int flag;
	public int payState;

	public PayRet(int ret, int flag, int payState) {
		this.ret = ret;
		this.flag = flag;
		this.payState = payState;
	}
}
