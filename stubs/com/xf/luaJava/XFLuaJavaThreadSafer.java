// Stand-in for the XF engine's Java-to-Lua bridge (the engine and its Lua VM cannot be had here).
// It keeps each call it is handed, in order, in calls: "name(arg)", "#id(arg)" or "release #id".
package com.xf.luaJava;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XFLuaJavaThreadSafer {
    private static final XFLuaJavaThreadSafer instance = new XFLuaJavaThreadSafer();
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public static XFLuaJavaThreadSafer getInstance() {
        return instance;
    }

    public void callLuaGlobalFunctionWithString(Context context, String function, String arg) {
        calls.add(function + "(" + arg + ")");
    }

    public void callLuaFunctionWithString(Context context, int functionId, String arg) {
        calls.add("#" + functionId + "(" + arg + ")");
    }

    public void releaseLuaFunction(Context context, int functionId) {
        calls.add("release #" + functionId);
    }
}
