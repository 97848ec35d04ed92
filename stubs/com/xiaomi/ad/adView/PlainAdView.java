// Stand-in part of the Xiaomi ad SDK (see com.xiaomi.ad.AdSdk): the plain view shown where an ad
// would be, naming the slot code, with a close control; it reports clicks and its close.
package com.xiaomi.ad.adView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.common.pojo.AdEvent;

class PlainAdView extends LinearLayout {

    PlainAdView(Context context, String code, BannerAd.BannerListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(30, 60, 120));
        TextView label = new TextView(context);
        label.setText("Ad " + code);
        label.setTextColor(Color.WHITE);
        addView(label);
        Button close = new Button(context);
        close.setText("Close");
        addView(close);
        setOnClickListener(v -> listener.onAdEvent(new AdEvent(AdEvent.TYPE_CLICK)));
        close.setOnClickListener(v -> {
            removeFromParent();
            listener.onAdEvent(new AdEvent(AdEvent.TYPE_SKIP));
        });
    }

    void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
