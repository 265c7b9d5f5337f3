/*
 * TENCENTMBUserManagerImpl keeps only the latest listener, in a static field, for login and logout
 * reports.
 */
package com.bririrex.game.interf;

import com.bririrex.game.model.SGResult;

/**
 * The game's login listener, handed to SGGameProxy.login.
 */
public interface SGUserListener {
	void onLogin(SGResult result);

	void onLogout(SGResult result);
}
