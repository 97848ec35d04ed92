/*
 * Passes debug and error messages straight to Android's Log under the caller's tag.
 */
package com.mi.milink.sdk.debug;

import android.util.Log;

public class MiLinkLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
