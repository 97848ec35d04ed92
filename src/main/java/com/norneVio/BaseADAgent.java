package com.norneVio;

import android.app.Activity;

/**
 * One ad network behind the common calls of the ad framework. The caller hands in its Activity
 * through init, then the ad source, then loads and opens ads with ADParams.
 */
public abstract class BaseADAgent {

    protected Activity mActivity;
    /**
     * Only onInitFinish sets this, and nothing here sets it back to false.
     */
    private boolean mInitFinished = false;

    /**
     * This base version stores the Activity but never marks init finished. A subclass calls
     * onInitFinish for that.
     */
    public boolean init(Activity activity) {
        mActivity = activity;
        return true;
    }

    protected void onInitFinish() {
        mInitFinished = true;
    }

    public boolean isInitFinished() {
        return mInitFinished;
    }

    public abstract String getAgentName();

    public abstract void loadAdSource(ADSourceParam adSourceParam);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void checkAd(ADParam ad) {
    }

    public abstract void loadSplash(ADParam ad);

    public abstract void openSplash(ADParam ad);

    public abstract void loadIntersitial(ADParam ad);

    public abstract void openIntersitial(ADParam ad);

    public abstract void closeIntersitial(ADParam ad);

    public abstract void loadBanner(ADParam ad);

    public abstract void openBanner(ADParam ad);

    public abstract void closeBanner(ADParam ad);

    public abstract void loadVideo(ADParam ad);

    public abstract void openVideo(ADParam ad);

    public abstract void closeVideo(ADParam ad);

    public abstract void loadOfferWall(ADParam ad);

    public abstract void openOfferWall(ADParam ad);
}
