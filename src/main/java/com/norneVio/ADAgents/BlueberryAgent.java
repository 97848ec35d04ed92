/*
 * Serves rewarded video through VideoSdk, and leaves every other ad type as an empty method. init
 * requests permissions and reports completion, and loadAdSource then starts VideoSdk with the
 * source's app id and the build channel. loadVideo queues each ADParam in adParamList and
 * registers a readiness listener that marks every queued param as loaded. openVideo plays only
 * when the SDK can play, and its callbacks find the queued params whose id equals the static
 * openingAdParamID, report the result, and drop them from the queue.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.util.Log;

import com.google.extra.platform.Utils;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.lm.listener.OnPlayListenner;
import com.lm.listener.OnReadyListenner;
import com.lm.videosdkshell.VideoSdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BlueberryAgent extends BaseADAgent {

    private static final String TAG = "BlueberryAgent";
    public static final String AGENTNAME = "LanMei";
    private boolean isInited = false;
    /**
     * Filled by loadVideo and drained by the playback callbacks in openVideo, which remove every
     * entry whose id equals openingAdParamID, so a param loaded twice is removed in one pass.
     */
    private List<ADParam> adParamList = new ArrayList<>();
    /**
     * Static, so every instance of this agent shares it, and it is read later by callbacks that
     * fire after openVideo returns.
     */
    private static int openingAdParamID;

    @Override
    public String getAgentName() {
        return AGENTNAME;
    }

    @Override
    public boolean init(Activity activity) {
        super.init(activity);
        BlueberryPermissionHelper permissionHelper = new BlueberryPermissionHelper(activity);
        permissionHelper.applyPermissions();
        // Called right after applyPermissions returns, and init returns true in every case.
        onInitFinish();
        return true;
    }

    @Override
    public void loadAdSource(ADSourceParam adSourceParam) {
        Log.e(TAG,"init lanmei" );
        String channel = Utils.getChannel();
        Log.d(TAG, "loadAdSource Utils.getChannel:" + channel);
        // The SDK is keyed by the source's app id plus the channel string from Utils, and
        // mActivity must already be set by init.
        VideoSdk.init(mActivity,adSourceParam.getAppId(),channel);
        VideoSdk.setDebugModel(true);
    }

    @Override
    public void checkAd(ADParam ad) {


    }

    @Override
    public void loadSplash(ADParam ad) {

    }

    @Override
    public void openSplash(ADParam ad) {
    }

    @Override
    public void loadIntersitial(ADParam ad) {

    }

    @Override
    public void openIntersitial(ADParam ad) {
    }

    @Override
    public void closeIntersitial(ADParam ad) {
    }

    @Override
    public void loadBanner(ADParam ad) {

    }

    @Override
    public void openBanner(ADParam ad) {

    }

    @Override
    public void closeBanner(ADParam ad) {

    }

    /**
     * 记录该广告参数，视频就绪后将所有已记录的广告设置为加载成功。
     */

    @Override
    public void loadVideo(final ADParam ad) {
        adParamList.add(ad);
        // Each load registers another listener, and each one marks the whole list, not just this
        // ad: after loads of A then B, the first onIsReady marks both A and B as loaded.
        VideoSdk.inReady(new OnReadyListenner() {
            @Override
            public void onIsReady() {
                Log.e(TAG,"onIsReady" );
                for (ADParam adParam : adParamList) {
                    adParam.setStatusLoadSuccess();
                }
            }

            @Override
            public void onNotReady(String val) {
                // A param that is not ready stays queued with its status unchanged.
                Log.e(TAG,"onNotReady");
            }
        });
    }

    /**
     * 先判断是该广告否已经可以播放，可以播放则打开，否则打开失败；
     * 播放结束后设置广告状态为 OPENED。
     */

    @Override
    public void openVideo(final ADParam ad) {
        if (VideoSdk.isCanPlay()) {
            // Stored in a static field; set only when playback starts, so an open that can't play
            // leaves the playing video's callbacks on its own id.
            openingAdParamID = ad.getId();
            // Playback starts only when the SDK reports it can play; otherwise the open fails and
            // the ADParam stays queued, so it can be opened again once the SDK is ready.
            VideoSdk.playStimulateVideo(false, new  OnPlayListenner() {
                @Override
                public void onPlayFinish() {
                    Log.e(TAG,"onPlayFinish");
                    // An explicit Iterator is used so entries can be removed during traversal
                    // without a ConcurrentModificationException.
                    Iterator<ADParam> iterator = adParamList.iterator();
                    while (iterator.hasNext()) {
                        ADParam adParam = iterator.next();
                        if (adParam.getId() == openingAdParamID) {
                            // The status is set to opened before openSuccess is fired, so
                            // listeners of that callback already see the opened state.
                            adParam.setStatusOpened();
                            adParam.openSuccess();
                            iterator.remove();
                        }
                    }
                }

                @Override
                public void onPlayFail(String val) {
                    Log.e(TAG,"onPlayFail");
                    Iterator<ADParam> iterator = adParamList.iterator();
                    while (iterator.hasNext()) {
                        ADParam adParam = iterator.next();
                        if (adParam.getId() == openingAdParamID) {
                            // On failure only openFail is fired, with no status setter, and the
                            // entry leaves the queue, so it must be loaded again.
                            adParam.openFail();
                            iterator.remove();
                        }
                    }
                }

                @Override
                public void onDownloadAction() {
                    Log.e(TAG,"onDownloadAction");
                }

                @Override
                public void onVideoDetailClose() {
                    Log.e(TAG,"onVideoDetailClose");
                    // Closing the detail view drops the matching entries without firing any
                    // callback or changing their status.
                    Iterator<ADParam> iterator = adParamList.iterator();
                    while (iterator.hasNext()) {
                        ADParam adParam = iterator.next();
                        if (adParam.getId() == openingAdParamID) {
                            iterator.remove();
                        }
                    }
                }
            });
        }else {
            Log.e(TAG,"AD couldn't play" );
            // openingAdParamID and adParamList are left untouched here.
            ad.openFail();

        }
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
