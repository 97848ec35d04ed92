/*
 * Turns each download event the ad SDK reports (progress, failure, finish, install) into a short
 * toast naming the app.
 */
package com.norneVio.ADAgents;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;

/**
 * Tells the user how the download of an app advertised by the splash SDK goes.
 */
public class AppDownloadStatusListener implements TTGlobalAppDownloadListener {

    private final Context mContext;

    public AppDownloadStatusListener(Context context) {
        // Keeping the application context instead of the one passed in means a long download does
        // not hold the caller's Activity in memory.
        mContext = context.getApplicationContext();
    }

    @Override
    public void onDownloadActive(String appName, long totalBytes, long currBytes) {
        // Progress shows bytes so far before the total, as in "Game: downloading 512/2048".
        showToast(appName + ": downloading " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(String appName) {
        showToast(appName + ": download failed");
    }

    @Override
    public void onDownloadFinished(String appName) {
        showToast(appName + ": download finished");
    }

    @Override
    public void onInstalled(String appName) {
        showToast(appName + ": installed");
    }

    private void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
