/*
 * Drives the whole launch path under Robolectric with no ad filled. The application is checked
 * through the SDK init it logs. The launcher intent opens the splash, which gets no ad, closes it
 * and finishes. The health notice then finishes after five seconds and hands over to the Unity
 * activity. Each screen is started from the intent the previous one fired, and every check counts
 * log lines, since the stubs record their calls only in ShadowLog.
 */
package com.mf.antsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The app from its launcher entry, as a player sees it with no ad to show. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherGoesFromSplashThroughHealthNoticeToTheGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertEquals(1, logged("VivoUnionSDK", "initSdk"));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // The ad stubs post their callbacks to the main looper rather than calling them inline, so
        // the no-ad answer only arrives once the looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("zzz", "onNoAD: "));
        assertEquals(1, logged("VivoSplashAd", "close"));
        assertTrue(splash.isFinishing());

        Activity health = start(shadowOf(app).getNextStartedActivity());
        assertEquals(HealthActivity.class, health.getClass());
        // The notice's hand-off is a delayed task on the main looper, so looper time must be
        // advanced by the full 5000 ms for it to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(health.isFinishing());

        Activity game = start(shadowOf(app).getNextStartedActivity());
        assertEquals(UnityPlayerActivity.class, game.getClass());
        assertEquals(1, logged("UnityPlayer", "start"));
        assertEquals(1, logged("UnityPlayer", "resume"));
    }

    /**
     * Builds the activity class the intent names, passes the intent to it, and takes it through
     * create, start and resume with setup.
     */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** How many lines the tag has logged that begin with start. */
    static int logged(String tag, String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A prefix match, so lines that carry extra detail after the given start still count.
            if (item.msg.startsWith(start)) {
                count++;
            }
        }
        return count;
    }
}
