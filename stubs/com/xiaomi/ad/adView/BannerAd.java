// Stand-in for the Xiaomi ad SDK's banner (see com.xiaomi.ad.AdSdk).
package com.xiaomi.ad.adView;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.AdSdk;
import com.xiaomi.ad.common.pojo.AdEvent;

public class BannerAd {

    private static final String TAG = "BannerAd";

    public interface BannerListener {
        void onAdEvent(AdEvent adEvent);
    }

    private final Context mContext;
    private final ViewGroup mContainer;
    private final BannerListener mListener;
    private PlainAdView mAdView;

    public BannerAd(Context context, ViewGroup container, BannerListener listener) {
        mContext = context;
        mContainer = container;
        mListener = listener;
    }

    public void show(String code) {
        String error = AdSdk.checkRequest(code);
        if (error != null) {
            Log.e(TAG, error);
            mListener.onAdEvent(new AdEvent(AdEvent.TYPE_LOAD_FAIL));
            return;
        }
        mAdView = new PlainAdView(mContext, code, mListener);
        mContainer.addView(mAdView);
        mListener.onAdEvent(new AdEvent(AdEvent.TYPE_VIEW));
    }

    public void recycle() {
        if (mAdView != null) {
            mAdView.removeFromParent();
            mAdView = null;
        }
    }
}
