// Stand-in for Cocos2d-x's helper (the engine cannot be had here): ends this app's own process.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static void terminateProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
