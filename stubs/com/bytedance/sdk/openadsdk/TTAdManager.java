// Stand-in for the Pangle splash ad SDK's manager (see TTAdManagerFactory). It shows no title bar,
// notification or landing page and downloads nothing, so only the app id is kept.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    private String mAppId;

    public TTAdManager setAppId(String appId) {
        mAppId = appId;
        return this;
    }

    public TTAdManager setName(String name) {
        return this;
    }

    public TTAdManager setTitleBarTheme(int theme) {
        return this;
    }

    public TTAdManager setAllowShowNotifiFromSDK(boolean allow) {
        return this;
    }

    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) {
        return this;
    }

    public TTAdManager setGlobalAppDownloadListener(TTGlobalAppDownloadListener listener) {
        return this;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, mAppId);
    }
}
