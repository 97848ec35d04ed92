/*
 * Shows a full-screen Pangle splash ad, using the slot id and app id passed as the "codeId" and
 * "appId" intent extras, then closes itself. onCreate configures TTAdManager, starts a 3000 ms
 * splash request and posts a go-main message with the same delay as a fallback. mHasLoaded records
 * that any SDK callback has arrived, so the delayed message closes the screen only when the SDK
 * has stayed silent. After onStop sets mForceGoMain, the next onResume closes the screen, and
 * goToMainActivity only calls finish.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashActivity extends Activity implements WeakHandler.IHandler {


    private static String TAG = "SplashActivity";
    private TTAdNative mTTAdNative;
    private FrameLayout mSplashContainer;
    //开屏广告加载超时时间(ms)，留足网络请求的时间
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    //是否强制跳转到主页面
    private boolean mForceGoMain;
    /**
     * Static, so it is shared across instances and replaced on each onCreate.
     */
    private static TTAdManager ttAdManager;

    /**
     * Delayed messages posted through it are delivered to handleMsg.
     */
    private WeakHandler mHandler = new WeakHandler(this);

    //mHasLoaded 为了防止开屏超时之后接口返回starActivity
    private boolean mHasLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norneVio.Headline.R.layout.activity_splash_headline);

        //初始化控件
        mSplashContainer = findViewById(com.norneVio.Headline.R.id.splash_container);

        //超时后未加载则关闭此页面
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);

        Intent intent = getIntent();
        // Both extras are passed on unchecked; if one is absent, null goes to the SDK.
        String slotId = intent.getStringExtra("codeId");
        String appId = intent.getStringExtra("appId");

        //初始化穿山甲的资源，不进行权限检测了
        //创建TTAdManager对象
        ttAdManager = TTAdManagerFactory.getInstance(this);
        //设置init配置，
        ttAdManager.setAppId(appId)
                .setName(HeadlineAgent.getAppName(this))
                .setTitleBarTheme(1)
                .setAllowShowNotifiFromSDK(true)//是否允许sdk展示通知栏提示
                .setAllowLandingPageShowWhenScreenLock(true)//是否在锁屏场景支持展示广告落地页
                .setGlobalAppDownloadListener(new AppDownloadStatusListener(this));
        //创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(this);
        // This runs after the fallback message has been posted, so the SDK's own 3000 ms timeout
        // and the handler can race, and mHasLoaded settles which of them acts.
        loadSplashAd(slotId);
    }

    @Override
    protected void onResume() {
        // Coming back to this screen after it was stopped, for example from an ad's landing page,
        // cancels the pending message and closes the screen.
        if (mForceGoMain) {
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd(String slotId) {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d(TAG, message);
                // Setting the flag first keeps the still-pending fallback message from calling
                // finish a second time.
                mHasLoaded = true;
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                mHasLoaded = true;
                goToMainActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                mHasLoaded = true;
                // Cancels the fallback, so a loaded ad can stay on screen past 3000 ms until it is
                // skipped or runs out.
                mHandler.removeCallbacksAndMessages(null);
                if (ad != null) {
                    //获取SplashView
                    View view = ad.getSplashView();
                    // Clears the container before adding the view, so only one splash view is ever
                    // shown.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                    mSplashContainer.addView(view);

                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            Log.d(TAG, "onAdClicked");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            Log.d(TAG, "onAdShow");
                        }

                        @Override
                        public void onAdSkip() {
                            Log.d(TAG, "onAdSkip");
                            // Skipping and reaching the end of the countdown both close the
                            // screen, while click and show only log.
                            goToMainActivity();
                        }

                        @Override
                        public void onAdTimeOver() {
                            Log.d(TAG, "onAdTimeOver");
                            goToMainActivity();
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    @Override
    public void handleMsg(Message msg) {
        // Only MSG_GO_MAIN is handled, and it closes the screen only when no SDK callback has set
        // mHasLoaded.
        if (msg.what == MSG_GO_MAIN){
            if (!mHasLoaded){
                goToMainActivity();
            }
        }
    }

    private void goToMainActivity() {
        // Finishing returns the user to whichever activity started this one.
        finish();
    }

    private void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
