// Stand-in for the Blueberry video ad SDK's listener type (see com.lm.videosdkshell.VideoSdk).
package com.lm.listener;

public interface OnReadyListenner {

    void onIsReady();

    void onNotReady(String reason);
}
