// Stand-in for the Pangle splash ad SDK's download listener type (see TTAdManagerFactory).
package com.bytedance.sdk.openadsdk;

public interface TTGlobalAppDownloadListener {

    void onDownloadActive(String appName, long totalBytes, long currBytes);

    void onDownloadFailed(String appName);

    void onDownloadFinished(String appName);

    void onInstalled(String appName);
}
