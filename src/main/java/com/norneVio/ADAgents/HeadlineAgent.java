/*
 * Gives the app's display label as the package manager loads it.
 */
package com.norneVio.ADAgents;

import android.content.Context;

public class HeadlineAgent {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
