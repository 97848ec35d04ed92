/*
 * Checks BlueberryAgent on a Robolectric Activity: that init finishes and asks only for
 * permissions not yet granted, and how video ads load, play and report. HeardListener logs each
 * callback as text into heard, and the main looper is idled so posted callbacks run.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlueberryAgentTest {

    private final HeardListener listener = new HeardListener();
    private final List<String> heard = listener.heard;

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void initAsksOnlyForPermissionsNotGranted() {
        BlueberryAgent agent = new BlueberryAgent();
        agent.init(activity);
        assertTrue(agent.isInitFinished());
        // A fresh Activity has nothing granted, so both permissions are asked for in PERMISSIONS
        // order.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With READ_PHONE_STATE granted, a new agent asks only for the other one.
        new BlueberryAgent().init(activity);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(granted).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both granted no request is made at all.
        new BlueberryAgent().init(granted);
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void videoLoadsPlaysAndReportsOnce() {
        BlueberryAgent agent = new BlueberryAgent();
        agent.init(activity);
        agent.loadAdSource(new ADSourceParam("lm-app"));
        ADParam first = new ADParam(1, "video", listener);
        // again shares first's id while other has its own; all three load with an app id set.
        ADParam again = new ADParam(1, "video", listener);
        ADParam other = new ADParam(2, "video", listener);
        agent.loadVideo(first);
        agent.loadVideo(again);
        agent.loadVideo(other);
        assertEquals(ADParam.STATUS_LOAD_SUCCESS, first.getStatus());

        agent.openVideo(first);
        agent.openVideo(other); // still playing: can't play, so it fails and stays queued
        // After idling, other's failure comes first, then both ADParams with id 1 report an opened
        // video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("fail 2", "open 1", "open 1"), heard);
        // again was opened along with first, while other is still only loaded.
        assertEquals(ADParam.STATUS_OPENED, again.getStatus());
        assertEquals(ADParam.STATUS_LOAD_SUCCESS, other.getStatus());

        agent.openVideo(first); // its entries left the list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Opening first again adds nothing to heard.
        assertEquals(3, heard.size());
    }

    @Test
    public void videoWithoutAppIdNeverLoads() {
        BlueberryAgent agent = new BlueberryAgent();
        agent.init(activity);
        // With an empty app id loading does nothing: the status stays STATUS_NONE and opening
        // reports a failure.
        agent.loadAdSource(new ADSourceParam(""));
        ADParam ad = new ADParam(3, "video", listener);
        agent.loadVideo(ad);
        agent.openVideo(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ADParam.STATUS_NONE, ad.getStatus());
        assertEquals(Arrays.asList("fail 3"), heard);
    }
}
