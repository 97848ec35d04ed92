// Stand-in for the platform helper library, which no registry serves: only the channel look-up.
package com.google.extra.platform;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Utils {

    /**
     * The running app's channel: its manifest meta-data CHANNEL, or null when there is none.
     */
    public static String getChannel() {
        Application app = ActivityThread.currentApplication();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData != null ? info.metaData.get("CHANNEL") : null;
            return channel != null ? channel.toString() : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
