// Stand-in for the Xiaomi ad SDK's interstitial (see com.xiaomi.ad.AdSdk).
package com.xiaomi.ad.adView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.AdSdk;
import com.xiaomi.ad.common.pojo.AdError;

public class InterstitialAd {

    private final Context mContext;
    private final View mParent;
    private PlainAdView mAdView;

    public InterstitialAd(Context context, View parent) {
        mContext = context;
        mParent = parent;
    }

    public void requestAd(String code, final AdListener listener) {
        String error = AdSdk.checkRequest(code);
        if (error != null) {
            listener.onAdError(new AdError(error));
            return;
        }
        mAdView = new PlainAdView(mContext, code, listener::onAdEvent);
        listener.onViewCreated(mAdView);
        listener.onAdLoaded();
    }

    /** Loaded and not on screen now. */
    public boolean isReady() {
        return mAdView != null && mAdView.getParent() == null;
    }

    public void show() {
        if (isReady()) {
            ((ViewGroup) mParent.getRootView()).addView(mAdView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
