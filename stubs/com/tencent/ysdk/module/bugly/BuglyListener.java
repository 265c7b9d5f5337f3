// Stand-in for Tencent YSDK's crash report listener (the real SDK cannot be had here).
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
	byte[] OnCrashExtDataNotify();

	String OnCrashExtMessageNotify();
}
