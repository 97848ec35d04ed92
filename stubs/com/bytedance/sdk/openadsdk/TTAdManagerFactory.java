// Stand-in for the Pangle (bytedance) splash ad SDK, which no registry serves: no ad server is
// asked; the splash ad is a plain view that names its code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManagerFactory {

    private static TTAdManager sManager;

    public static TTAdManager getInstance(Context context) {
        if (sManager == null) {
            sManager = new TTAdManager();
        }
        return sManager;
    }
}
