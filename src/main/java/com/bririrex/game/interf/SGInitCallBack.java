/*
 * SGGameProxy.initCallBack calls onInit only when a non-null callback was stored.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

/**
 * The game's init callback, handed to SGGameProxy.init.
 */
public interface SGInitCallBack {
	void onInit(SGResult result);
}
