/*
 * Checks each entry of PERMISSIONS and sends one request naming only those not yet granted; when
 * all are granted it asks nothing.
 */
package com.norneVio.ADAgents;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks at run time for the dangerous permissions that the video SDK needs and that are not yet
 * granted.
 */
public class BlueberryPermissionHelper {

    /**
     * The code passed with the request, which the Activity gets back along with the user's answer.
     */
    private static final int REQUEST_CODE = 1001;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final Activity mActivity;

    public BlueberryPermissionHelper(Activity activity) {
        mActivity = activity;
    }

    public void applyPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Skipping an empty request keeps the user from being prompted when everything is already
        // granted.
        if (!missing.isEmpty()) {
            mActivity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
