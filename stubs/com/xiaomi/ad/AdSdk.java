// Stand-in for the Xiaomi ad SDK, which no registry serves: no ad server is asked; the ads are
// plain views that name their slot code.
package com.xiaomi.ad;

import android.content.Context;

public class AdSdk {

    private static String sAppId;

    public static void initialize(Context context, String appId) {
        sAppId = appId;
    }

    /**
     * Why a request for this slot code can't be served, or null when it can.
     */
    public static String checkRequest(String code) {
        if (sAppId == null || sAppId.isEmpty()) {
            return "AdSdk is not initialized with an app id";
        }
        if (code == null || code.isEmpty()) {
            return "no ad code";
        }
        return null;
    }
}
