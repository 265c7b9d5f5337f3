/*
 * Resolves by name at run time through getIdentifier, searching only the app's own package.
 */
package com.gardatro.sdk.utils;

import android.content.Context;

public class GardaTroResourceUtil {

    /**
     * The id of the app's string resource with this name, or 0.
     */
    public static int getString(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
