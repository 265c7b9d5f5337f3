// Stand-in for Tencent YSDK's top-up listener (the real SDK cannot be had here).
package com.tencent.ysdk.module.pay;

public interface PayListener {
	void OnPayNotify(PayRet ret);
}
