/*
 * Shows a splash ad in this activity for the slot id passed in the "splashId" intent extra. The
 * SplashAd draws into the layout's container, with a default drawable as its fallback image, and
 * the activity finishes once the ad is dismissed or fails. While the container is visible, the
 * Back key is swallowed.
 */
package com.norneVio.ADAgents.MiView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norneVio.ADAgents.R;
import com.xiaomi.ad.SplashAdListener;
import com.xiaomi.ad.adView.SplashAd;

public class SplashAdActivity extends Activity {

    private static final String TAG = "MiAgent";
    /**
     * Kept as a field so dispatchKeyEvent can read its visibility.
     */
    private ViewGroup mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String splashId = intent.getStringExtra("splashId");

        setContentView(R.layout.layout_mi_splashad);
        mContainer = findViewById(R.id.splash_ad_container);
        SplashAd splashAd = new SplashAd(this, mContainer, R.drawable.default_splash, new SplashAdListener() {
            @Override
            public void onAdPresent() {
                Log.d(TAG, "onAdPresent");
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "onAdDismissed");
                SplashAdActivity.this.finish();
            }

            @Override
            public void onAdFailed(String s) {
                Log.d(TAG, "onAdFailed, message: " + s);

                SplashAdActivity.this.finish();
            }
        });
        splashAd.requestAd(splashId);

    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {


        // && binds tighter than ||, so Back while the container is visible returns true without
        // calling super, consuming it; any other key goes to normal dispatch.
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK && mContainer.getVisibility() == View.VISIBLE || super.dispatchKeyEvent(event);
    }
}
