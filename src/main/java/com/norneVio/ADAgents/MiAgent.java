/*
 * Serves Xiaomi splash, interstitial and banner ads through AdSdk, with video and offer wall left
 * as empty methods. A splash is marked loaded at once and shown by starting SplashAdActivity with
 * the ad's code. Each interstitial is requested at load time and stored by ADParam id, so
 * openIntersitial can find it and show it once it reports ready. loadBanner builds a bottom banner
 * container one time and must run before openBanner, which places a new BannerAd in that container
 * and reports open, click and close from the banner's events.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.norneVio.ADAgents.MiView.SplashAdActivity;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.AdSdk;
import com.xiaomi.ad.adView.BannerAd;
import com.xiaomi.ad.adView.InterstitialAd;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;

import java.util.HashMap;

public class MiAgent extends BaseADAgent {
    private static final String TAG = "MiAgent";
    public static final String AGENTNAME = "MiAd";
    /**
     * Holds only the most recent banner, which openBanner replaces and closeBanner recycles.
     */
    private BannerAd mBannerAd;
    private FrameLayout mBannerAdContainer = null;
    /**
     * Keyed by ADParam id: a later load with the same id replaces the stored ad, and no code shown
     * here removes entries.
     */
    private HashMap<Integer, InterstitialAd> mInterstitialAdMap = new HashMap<>();

    @Override
    public String getAgentName() {
        return AGENTNAME;
    }

    @Override
    public boolean init(Activity activity) {
        super.init(activity);
        onInitFinish();
        return true;
    }

    @Override
    public void loadAdSource(ADSourceParam adSourceParam) {
        AdSdk.initialize(mActivity,adSourceParam.getAppId());
    }

    @Override
    public void loadSplash(ADParam adParam) {

        Log.d(TAG, "loadSplash adParam.getId:"+adParam.getId());
        // No request is made here; the ad is fetched only when openSplash launches
        // SplashAdActivity.
        adParam.setStatusLoadSuccess();
    }

    @Override
    public void openSplash(ADParam adParam) {
        Intent in = new Intent(mActivity, SplashAdActivity.class);
        // The ad code travels to SplashAdActivity as the "splashId" extra, and openSplash reports
        // no open result itself.
        in.putExtra("splashId", adParam.getCode());
        mActivity.startActivity(in);
    }

    @Override
    public void loadIntersitial(final ADParam adParam) {
        Log.d(TAG, "loadIntersitial adParam.getId:"+adParam.getId());
        String adCode = adParam.getCode();
        // Built with the application context and the window's decor view.
        final InterstitialAd interstitialAd = new InterstitialAd(mActivity.getApplicationContext(),mActivity.getWindow().getDecorView());
        interstitialAd.requestAd(adCode, new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "loadIntersitial onAdLoaded: ad is ready : "+interstitialAd.isReady());
                // The ad counts as loaded only if isReady is also true inside onAdLoaded.
                if (interstitialAd.isReady()) {
                    adParam.setStatusLoadSuccess();
                } else {
                    adParam.setStatusLoadFail();
                }
            }

            @Override
            public void onAdError(AdError adError) {
                Log.e(TAG, "loadIntersitial onAdError : "+adError.toString());
                adParam.setStatusLoadFail();
            }

            @Override
            public void onViewCreated(View view) {
                Log.d(TAG, "loadIntersitial onViewCreated");
            }

            @Override
            public void onAdEvent(AdEvent adEvent) {
                // Going by the logs, type 1 is a click and type 2 is a skip treated as close, and
                // all other types are ignored.
                switch (adEvent.mType) {
                    case 1:
                        Log.d(TAG, "loadIntersitial onAdEvent:ad click!");
                        adParam.onClicked();
                        break;
                    case 2:
                        Log.d(TAG, "loadIntersitial onAdEvent:ad skip(closed)!");
                        adParam.setStatusClosed();
                        break;
                }
            }
        });

        // Stored as soon as requestAd returns, before loading finishes, so openIntersitial relies
        // on isReady rather than on the ad being present in the map.
        mInterstitialAdMap.put(adParam.getId(),interstitialAd);
    }

    @Override
    public void openIntersitial(ADParam adParam) {
        Log.d(TAG, "openIntersitial adParam.getId:"+adParam.getId());
        InterstitialAd interstitialAd = mInterstitialAdMap.get(adParam.getId());
        // A missing ad or one that is not ready returns with no openFail, so the caller gets no
        // open result.
        if (interstitialAd == null) {
            Log.d(TAG, "openIntersitial : mInterstitialAd == null");
            return;
        }
        if (!interstitialAd.isReady()){
            Log.d(TAG, "openIntersitial : ad is not ready!");
            return;
        }
        interstitialAd.show();
        Log.d(TAG, "openIntersitial : interstitialAd.show");
        // Success is reported right after show, not on a show event as the banner does.
        adParam.openSuccess();
    }

    @Override
    public void closeIntersitial(ADParam adParam) {
    }

    @Override
    public void loadBanner(ADParam adParam) {
        Log.d(TAG, "loadBanner adParam.getId:"+adParam.getId());
        // The container is built on the first loadBanner and reused by later loads and opens.
        if (mBannerAdContainer == null) {
            RelativeLayout rl = new RelativeLayout(mActivity);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mBannerAdContainer = new FrameLayout(mActivity);
            // The container is full width and 50dp tall, pinned to the bottom centre of a
            // full-screen RelativeLayout; at density 3.0 it is 150px tall.
            RelativeLayout.LayoutParams bannerLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpToPx(50));
            bannerLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rl.addView(mBannerAdContainer, bannerLP);
            // addContentView layers this overlay on top of the activity's existing content instead
            // of replacing it.
            mActivity.addContentView(rl, lp);
        }

        // The banner is marked loaded without any network request; the ad itself is fetched in
        // openBanner.
        adParam.setStatusLoadSuccess();
    }

    /**
     * dp转化成px
     */
    private static int dpToPx(float dp) {
        // Uses the system display density, so dpToPx(50) at density 2.625 gives round(131.25) =
        // 131.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @Override
    public void openBanner(final ADParam adParam) {
        Log.d(TAG, "openBanner adParam.getId:"+adParam.getId());
        // Builds a new BannerAd on every open; the previous one is recycled first, and the latest
        // is kept in mBannerAd for closeBanner to recycle.
        if (mBannerAd != null) {
            mBannerAd.recycle();
        }
        mBannerAd = new BannerAd(mActivity.getApplicationContext(),mBannerAdContainer, new BannerAd.BannerListener() {
            @Override
            public void onAdEvent(AdEvent adEvent) {
                // Type 0 (shown) triggers openSuccess, so for banners the open result arrives
                // asynchronously from the SDK.
                if (adEvent.mType == 1) {
                    Log.d(TAG, "ad has been clicked!");
                    adParam.onClicked();
                } else if(adEvent.mType == 2) {
                    Log.d(TAG, "x button has been clicked!");
                    adParam.setStatusClosed();
                } else if(adEvent.mType == 0) {
                    Log.d(TAG, "ad has been showed!");
                    adParam.openSuccess();
                }
            }
        });
        // The request goes out with the ad's code, and the banner renders into mBannerAdContainer.
        mBannerAd.show(adParam.getCode());
    }

    @Override
    public void closeBanner(ADParam adParam) {
        if (mBannerAdContainer != null) {
            // The container is emptied but kept, so the next openBanner reuses it without another
            // loadBanner.
            mBannerAdContainer.removeAllViews();
        }
        if (mBannerAd != null) {
            mBannerAd.recycle();
        }

        // The param is marked closed even when no banner was open.
        adParam.setStatusClosed();
        Log.i(TAG, "closeBanner -----------");
    }


    @Override
    public void loadVideo(ADParam ad) {

    }

    @Override
    public void openVideo(ADParam ad) {

    }

    @Override
    public void closeVideo(ADParam ad) {

    }

    @Override
    public void loadOfferWall(ADParam ad) {

    }

    @Override
    public void openOfferWall(ADParam ad) {

    }
}
