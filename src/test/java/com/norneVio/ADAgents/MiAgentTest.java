/*
 * Drives a MiAgent under Robolectric through each ad kind and checks both the ADParam status it
 * leaves and the events the HeardListener records. setUp gives every test a fresh activity and an
 * agent that has already had init and then loadAdSource called. Tests find ad views by their text
 * under the activity's window and click them as a user would. The last test starts
 * SplashAdActivity directly rather than through the agent, so its intent extra and its lifecycle
 * can be set by hand.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norneVio.ADAgents.MiView.SplashAdActivity;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiAgentTest {

    private final HeardListener listener = new HeardListener();
    /**
     * The same list object as listener.heard, so assertions see each event as soon as the listener
     * adds it.
     */
    private final List<String> heard = listener.heard;

    private Activity activity;
    private MiAgent agent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        agent = new MiAgent();
        agent.init(activity);
        agent.loadAdSource(new ADSourceParam("mi-app"));
    }

    /**
     * Returns the first view under root whose text contains text, matched ignoring case, or null
     * when none does; a null result is how the tests check that an ad view is gone.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void splashOpensSplashAdActivityWithTheCode() {
        assertTrue(agent.isInitFinished());
        ADParam ad = new ADParam(1, "splash-code", listener);
        agent.loadSplash(ad);
        assertEquals(ADParam.STATUS_LOAD_SUCCESS, ad.getStatus());
        agent.openSplash(ad);
        // The splash is expected in its own activity, so the test reads the intent the agent
        // started from this activity rather than its views.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("splash-code", started.getStringExtra("splashId"));
    }

    @Test
    public void interstitialLoadsShowsClicksAndCloses() {
        View decor = activity.getWindow().getDecorView();
        ADParam ad = new ADParam(2, "inter-code", listener);
        agent.loadIntersitial(ad);
        assertEquals(ADParam.STATUS_LOAD_SUCCESS, ad.getStatus());
        agent.openIntersitial(ad);
        View shown = withText(decor, "Ad inter-code");
        ((View) shown.getParent()).performClick();
        withText(decor, "Close").performClick();
        // Only open and click are recorded; closing shows up in the status, not in heard.
        assertEquals(Arrays.asList("open 2", "click 2"), heard);
        assertEquals(ADParam.STATUS_CLOSED, ad.getStatus());
        assertEquals(null, withText(decor, "Ad inter-code"));

        // An empty code fails to load; opening it, or opening an ad that was never loaded, must
        // report nothing, so heard stays at two entries.
        ADParam empty = new ADParam(3, "", listener);
        agent.loadIntersitial(empty);
        assertEquals(ADParam.STATUS_LOAD_FAIL, empty.getStatus());
        agent.openIntersitial(empty);
        agent.openIntersitial(new ADParam(4, "never-loaded", listener));
        assertEquals(2, heard.size());
    }

    @Test
    public void bannerShowsInABottomStripAndCloses() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ADParam ad = new ADParam(5, "banner-code", listener);
        agent.loadBanner(ad);
        // Loading the same ad twice must not add a second strip, so content still holds one child.
        agent.loadBanner(ad);
        assertEquals(ADParam.STATUS_LOAD_SUCCESS, ad.getStatus());
        assertEquals(1, content.getChildCount());
        // Content's only child wraps the strip, which is that wrapper's first child.
        ViewGroup strip = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // The strip is 50 dp tall in pixels, for example 50 at density 1.0 or 100 at density 2.0.
        assertEquals(Math.round(50 * Resources.getSystem().getDisplayMetrics().density), strip.getLayoutParams().height);

        // The banner view goes into the strip only on open, and open is reported once.
        agent.openBanner(ad);
        assertEquals(1, strip.getChildCount());
        assertEquals(Arrays.asList("open 5"), heard);
        strip.getChildAt(0).performClick();
        assertEquals(Arrays.asList("open 5", "click 5"), heard);
        agent.closeBanner(ad);
        assertEquals(0, strip.getChildCount());
        assertEquals(ADParam.STATUS_CLOSED, ad.getStatus());
    }

    @Test
    public void splashAdActivityShowsSwallowsBackAndFinishes() {
        Intent intent = new Intent(activity, SplashAdActivity.class).putExtra("splashId", "splash-code");
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        ViewGroup container = splash.findViewById(R.id.splash_ad_container);
        assertTrue(container.getChildAt(0) instanceof ImageView);
        // Back is consumed, since dispatchKeyEvent returns true, and it must not finish the
        // activity.
        assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(false, splash.isFinishing());
        // After three seconds of main-looper time the splash ends by itself and the activity
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());

        // Without the splashId extra, the activity finishes during setup.
        SplashAdActivity failed = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        assertTrue(failed.isFinishing());
    }
}
