/*
 * Checks SplashActivity with a filled splash ad and with keys, and HealthActivity's timed hand-off
 * to the game. The ad stub posts present at once and dismissed 3000 ms later, so the tests advance
 * the main looper's clock instead of sleeping. AdStandIn.fill is static, so it is reset after
 * every test to leave later tests with no ad.
 */
package com.mf.antsim;

import static com.mf.antsim.AppStartTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.vivo.mobilead.AdStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashHealthTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noAd() {
        AdStandIn.fill = false;
    }

    /**
     * Sets fill before building so the splash's load sees it, then runs the posted present
     * callback; the dismissal is still pending 3 s ahead.
     */
    private ActivityController<SplashActivity> splashWithAd() {
        AdStandIn.fill = true;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("zzz", "onADPresent: "));
        return splash;
    }

    /**
     * Gives null when nothing was started. Each call takes the intent out of the shadow's queue,
     * so successive calls see successive starts.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void dismissedAdWhileResumedOpensHealthNotice() {
        ActivityController<SplashActivity> splash = splashWithAd();
        assertNull(nextStarted());
        // Three seconds reach the stub's posted dismissal, which only now starts the notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HealthActivity.class.getName(), nextStarted());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void dismissalWhilePausedWaitsForResume() {
        // With the activity paused, the dismissal at 3 s must start nothing; the hand-off comes
        // only on resume.
        ActivityController<SplashActivity> splash = splashWithAd().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted());
        splash.resume();
        assertEquals(HealthActivity.class.getName(), nextStarted());
    }

    @Test
    public void splashSwallowsBackAndHomeOnly() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        // Any key other than back and home is left unhandled.
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void healthNoticeShowsForFiveSecondsThenOpensTheGame() {
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) health.findViewById(android.R.id.content)).getChildCount());
        // At four seconds nothing has started; one more second reaches the 5000 ms mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(UnityPlayerActivity.class.getName(), nextStarted());
        assertTrue(health.isFinishing());
    }
}
