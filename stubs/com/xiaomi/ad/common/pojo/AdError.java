// Stand-in for the Xiaomi ad SDK's error type (see com.xiaomi.ad.AdSdk).
package com.xiaomi.ad.common.pojo;

public class AdError {

    private final String mReason;

    public AdError(String reason) {
        mReason = reason;
    }

    @Override
    public String toString() {
        return "AdError: " + mReason;
    }
}
