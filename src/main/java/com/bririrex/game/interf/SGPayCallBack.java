/*
 * onPay receives an SGResult whose code tells success (1000) from failure.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

/**
 * The game's pay callback, carried by SGPayParam.
 */
public interface SGPayCallBack {
	void onPay(SGResult result);
}
