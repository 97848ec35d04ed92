// Stand-in for the Xiaomi ad SDK's listener type (see AdSdk).
package com.xiaomi.ad;

import android.view.View;

import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;

public interface AdListener {

    void onAdLoaded();

    void onAdError(AdError adError);

    void onViewCreated(View view);

    void onAdEvent(AdEvent adEvent);
}
