// Stand-in for the Pangle splash ad (see TTAdManagerFactory): a plain view naming the code id, with
// a skip control; it reports its show once on screen and its time over a few seconds later.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTSplashAd {

    private static final int SHOW_MILLIS = 3000;
    private static final int INTERACTION_TYPE = 0;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final LinearLayout mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdInteractionListener mListener;

    TTSplashAd(Context context, String codeId) {
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setGravity(Gravity.CENTER);
        mView.setBackgroundColor(Color.rgb(120, 40, 30));
        TextView label = new TextView(context);
        label.setText("Splash ad " + codeId);
        label.setTextColor(Color.WHITE);
        mView.addView(label);
        Button skip = new Button(context);
        skip.setText("Skip");
        mView.addView(skip);
        final Runnable timeOver = () -> mListener.onAdTimeOver();
        mView.setOnClickListener(v -> mListener.onAdClicked(v, INTERACTION_TYPE));
        skip.setOnClickListener(v -> {
            mHandler.removeCallbacks(timeOver);
            mListener.onAdSkip();
        });
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mListener.onAdShow(v, INTERACTION_TYPE);
                mHandler.postDelayed(timeOver, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
