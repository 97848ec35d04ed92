/*
 * Runs SplashActivity under Robolectric with an app id and a code id passed as intent extras. The
 * tests check that it shows the splash view for that code and finishes on skip, on time-out, on an
 * empty code id, and when the user leaves and comes back.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Takes the activity through create, start and resume, and returns the controller so a test
     * can drive later lifecycle steps itself.
     */
    private static ActivityController<SplashActivity> start(String codeId) {
        Intent intent = new Intent().putExtra("appId", "tt-app").putExtra("codeId", codeId);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    @Test
    public void showsTheSplashAndFinishesOnSkip() {
        SplashActivity splash = start("tt-code").get();
        ViewGroup container = splash.findViewById(com.norneVio.Headline.R.id.splash_container);
        ArrayList<View> found = new ArrayList<>();
        container.findViewsWithText(found, "Splash ad tt-code", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // 600 ms is short of the show time, so the activity must still be running before Skip is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(splash.isFinishing());
        found.clear();
        container.findViewsWithText(found, "Skip", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void finishesOnTimeOverErrorAndReturn() {
        SplashActivity timedOut = start("tt-code").get();
        // Three seconds of looper time lets the time-over fire, which finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(timedOut.isFinishing());

        // An empty code id fails to load and finishes the activity during setup.
        assertTrue(start("").get().isFinishing());

        ActivityController<SplashActivity> left = start("tt-code");
        // Leaving with pause and stop and then returning must finish the splash instead of showing
        // it again.
        left.pause().stop().restart().start().resume();
        assertTrue(left.get().isFinishing());
    }
}
