// Stand-in for the Xiaomi ad SDK's listener type (see AdSdk).
package com.xiaomi.ad;

public interface SplashAdListener {

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);
}
