// Stand-in for the Xiaomi ad SDK's splash (see com.xiaomi.ad.AdSdk): it shows the default image.
package com.xiaomi.ad.adView;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xiaomi.ad.AdSdk;
import com.xiaomi.ad.SplashAdListener;

public class SplashAd {

    private static final int SHOW_MILLIS = 3000;

    private final Activity mActivity;
    private final ViewGroup mContainer;
    private final int mDefaultImage;
    private final SplashAdListener mListener;

    public SplashAd(Activity activity, ViewGroup container, int defaultImage, SplashAdListener listener) {
        mActivity = activity;
        mContainer = container;
        mDefaultImage = defaultImage;
        mListener = listener;
    }

    public void requestAd(String code) {
        String error = AdSdk.checkRequest(code);
        if (error != null) {
            mListener.onAdFailed(error);
            return;
        }
        ImageView image = new ImageView(mActivity);
        image.setImageResource(mDefaultImage);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(v -> mListener.onAdClick());
        mContainer.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListener.onAdPresent();
        new Handler(Looper.getMainLooper()).postDelayed(mListener::onAdDismissed, SHOW_MILLIS);
    }
}
