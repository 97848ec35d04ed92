// Stand-in for the Xiaomi ad SDK's event type (see com.xiaomi.ad.AdSdk).
package com.xiaomi.ad.common.pojo;

public class AdEvent {

    public static final int TYPE_VIEW = 0;
    public static final int TYPE_CLICK = 1;
    public static final int TYPE_SKIP = 2;
    /** A banner that can't be served reports this, as its listener hears events only. */
    public static final int TYPE_LOAD_FAIL = 3;

    public int mType;

    public AdEvent(int type) {
        mType = type;
    }
}
