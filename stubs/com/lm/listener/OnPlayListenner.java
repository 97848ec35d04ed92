// Stand-in for the Blueberry video ad SDK's listener type (see com.lm.videosdkshell.VideoSdk).
package com.lm.listener;

public interface OnPlayListenner {

    void onPlayFinish();

    void onPlayFail(String reason);

    void onDownloadAction();

    void onVideoDetailClose();
}
