// Stand-in for the Blueberry (LanMei) video ad SDK, which no registry serves: no ad server is
// asked; a "video" is a plain view over the activity for a short while.
package com.lm.videosdkshell;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lm.listener.OnPlayListenner;
import com.lm.listener.OnReadyListenner;

public class VideoSdk {

    private static final String TAG = "VideoSdk";
    private static final int PLAY_MILLIS = 1000;

    private static Activity sActivity;
    private static String sAppId;
    private static boolean sDebug;
    private static boolean sPlaying;

    public static void init(Activity activity, String appId, String channel) {
        sActivity = activity;
        sAppId = appId;
        log("init appId=" + appId + " channel=" + channel);
    }

    public static void setDebugModel(boolean debug) {
        sDebug = debug;
    }

    public static void inReady(OnReadyListenner listener) {
        if (TextUtils.isEmpty(sAppId)) {
            listener.onNotReady("VideoSdk.init had no app id");
        } else {
            listener.onIsReady();
        }
    }

    /** Ready, and no video playing now. */
    public static boolean isCanPlay() {
        return !TextUtils.isEmpty(sAppId) && !sPlaying;
    }

    /** The stand-in has no detail page, so showDetail changes nothing. */
    public static void playStimulateVideo(boolean showDetail, final OnPlayListenner listener) {
        if (!isCanPlay()) {
            listener.onPlayFail(sPlaying ? "a video is playing" : "not ready");
            return;
        }
        sPlaying = true;
        final TextView video = new TextView(sActivity);
        video.setText("Video ad");
        video.setGravity(Gravity.CENTER);
        video.setTextColor(Color.WHITE);
        video.setBackgroundColor(Color.rgb(20, 90, 50));
        sActivity.addContentView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        log("play");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (video.getParent() != null) {
                ((ViewGroup) video.getParent()).removeView(video);
            }
            sPlaying = false;
            listener.onPlayFinish();
        }, PLAY_MILLIS);
    }

    private static void log(String msg) {
        if (sDebug) {
            Log.d(TAG, msg);
        }
    }
}
