// Stand-in for the Pangle splash ad SDK's loader (see TTAdManagerFactory). It answers at once, so
// it never times out.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdNative {

    public static final int ERROR_NO_APP_ID = 1;
    public static final int ERROR_NO_CODE_ID = 2;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context mContext;
    private final String mAppId;

    TTAdNative(Context context, String appId) {
        mContext = context;
        mAppId = appId;
    }

    /**
     * The timeout is ignored here, whereas Pangle's SDK calls onTimeout when loading runs longer
     * than that many milliseconds.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(mAppId)) {
            listener.onError(ERROR_NO_APP_ID, "no app id");
        } else if (TextUtils.isEmpty(adSlot.getCodeId())) {
            listener.onError(ERROR_NO_CODE_ID, "no code id");
        } else {
            listener.onSplashAdLoad(new TTSplashAd(mContext, adSlot.getCodeId()));
        }
    }
}
