/*
 * Exercises UnityPlayerActivity against the stubs. Every call it forwards to the player, the
 * analytics stub or an ad stub shows up as a log line, which the tests count. start() runs the
 * controller through setup and then drains the main looper, so callbacks the ad stubs posted
 * during creation have run. Static stub switches (AdStandIn.fill and q's control and endsaShow)
 * outlive a test and are reset after each one. click records exit through a temporary security
 * manager, so System.exit does not end the test run.
 */
package com.mf.antsim;

import static com.mf.antsim.AppStartTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.r.k.d.q;
import com.vivo.mobilead.AdStandIn;
import com.xyy.zjdzz.vivo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Only built here; tests either call start() or drive its lifecycle steps themselves.
     */
    private final ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class);
    /**
     * The status passed to System.exit while click runs, or null if no exit was attempted.
     */
    private Integer exitStatus;

    @After
    public void noAdNoConfig() {
        AdStandIn.fill = false;
        q.control = 0;
        q.endsaShow = 0;
    }

    private UnityPlayerActivity start() {
        UnityPlayerActivity activity = game.setup().get();
        idle();
        return activity;
    }

    /**
     * Runs every task posted to the main looper that is due now; tasks delayed into the future
     * stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forwardsLifecycleInputAndAnalytics() {
        UnityPlayerActivity activity = start();
        assertEquals(1, logged("UMConfigure", "init"));
        assertEquals(1, logged("MobclickAgent", "onResume"));
        // A copy of the current configuration is enough to deliver a configuration change.
        game.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        game.windowFocusChanged(true);
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
        // onLowMemory and these two trim levels give only two lowMemory lines below, so one of the
        // three calls is not forwarded.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        // An ordinary key goes on to the player; the back key, tested below, does not.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE));
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A mouse scroll reaches the activity through dispatchGenericMotionEvent rather than
        // through touch dispatch.
        MotionEvent scroll = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, 1, 0);
        scroll.setSource(InputDevice.SOURCE_MOUSE);
        activity.dispatchGenericMotionEvent(scroll);
        game.pause().stop().destroy();

        // Each named call must appear exactly once. The prefix match lets the windowFocusChanged
        // and injectEvent lines carry the detail their string forms add.
        for (String call : new String[] {"start", "resume", "configurationChanged", "windowFocusChanged true",
                "pause", "stop", "quit", "injectEvent KeyEvent { action=ACTION_UP"}) {
            assertEquals(call, 1, logged("UnityPlayer", call));
        }
        assertEquals(2, logged("UnityPlayer", "lowMemory"));
        assertEquals(1, logged("UnityPlayer", "injectEvent MotionEvent { action=ACTION_DOWN"));
        assertEquals(1, logged("UnityPlayer", "injectEvent MotionEvent { action=ACTION_SCROLL"));
        assertEquals(1, logged("MobclickAgent", "onPause"));
    }

    @Test
    public void backKeyUpOpensExitDialogAndNeverReachesUnity() {
        UnityPlayerActivity activity = start();
        // Back key down is consumed but opens nothing; only key up opens the dialog.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(0, logged("UnityPlayer", "injectEvent"));

        // Cancel leaves the game running and attempts no exit.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertNull(exitStatus);

        // A second key up opens a fresh dialog, and click acts on the latest one.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(Integer.valueOf(0), exitStatus);
    }

    @Test
    public void unityExitCallOpensExitDialogWhoseConfirmEndsTheGame() {
        UnityPlayerActivity activity = start();
        activity.U3DToAndroidExit();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertNull(exitStatus);
        activity.U3DToAndroidExit();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Integer.valueOf(0), exitStatus);
    }

    /** Clicks a button of the exit dialog, recording instead of running the System.exit it may call. */
    private void click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Kept so that finally restores whatever manager was there before.
        SecurityManager none = System.getSecurityManager();
        // Permits everything except exit. The exit status is recorded and turned into an
        // exception, so nothing after System.exit runs.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(button).performClick();
            // Runs whatever the click posted while the recording manager is still in place.
            idle();
        } catch (SecurityException exit) {
            // The process would end here.
        } finally {
            System.setSecurityManager(none);
        }
    }

    @Test
    public void bottomBannerOverlayHoldsTheAdViewIfAny() {
        // With no fill the banner holder stays empty, and its parent is laid over the player at
        // the bottom.
        ViewGroup empty = start().findViewById(R.id.rl_banner_bottom);
        assertEquals(0, empty.getChildCount());
        FrameLayout.LayoutParams overlay = (FrameLayout.LayoutParams) ((ViewGroup) empty.getParent()).getLayoutParams();
        assertEquals(Gravity.BOTTOM, overlay.gravity);

        AdStandIn.fill = true;
        // The banner stub decides at construction, so the fill set above only shows in a newly
        // built activity.
        ViewGroup banner = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get().findViewById(R.id.rl_banner_bottom);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void interstitialIsShownOnceReady() {
        UnityPlayerActivity activity = start();
        AdStandIn.fill = true;
        // With fill set, the stub posts onAdReady on load and onAdShow once the ad is shown; idle
        // runs both.
        activity.showInterstitial();
        idle();
        assertEquals(1, logged("zzz", "onAdReady"));
        assertEquals(1, logged("zzz", "onAdShow"));
    }

    @Test
    public void unityPauseWinAndLoseEachAskForAnInterstitial() {
        UnityPlayerActivity activity = start();
        activity.ShowPause();
        activity.ShowWin();
        activity.ShowLose();
        idle();
        // With no fill, each of the three requests fails once.
        assertEquals(3, logged("zzz", "onAdFailed: interstitial:"));
    }

    @Test
    public void timedInterstitialsStartAfterFifteenSecondsOnlyWithControl() throws InterruptedException {
        UnityPlayerActivity activity = start();
        activity.ad();
        q.control = 1;
        q.endsaShow = 3600;
        activity.ad();
        // Real sleeps, since the timer runs on wall-clock time off the main thread; at 13.5 s,
        // after one ad() call with control 0 and one with control 1, nothing has fired.
        Thread.sleep(13500);
        idle();
        assertEquals(0, logged("zzz", "======="));
        // By 16 s the timer has fired, but its work waits on the main looper until idle runs it.
        Thread.sleep(2500);
        assertEquals(0, logged("zzz", "======="));
        idle();
        assertEquals(1, logged("zzz", "======="));
        // With no fill, the timed request fails like any other interstitial.
        assertEquals(1, logged("zzz", "onAdFailed: interstitial:"));
    }

    @Test
    public void rewardedVideoLoadsPlaysAndRewardsByIndex() {
        UnityPlayerActivity activity = start();
        // Playing with nothing loaded and no fill ends in the failure toast and one video
        // onAdFailed line.
        activity.playVideoAd();
        idle();
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logged("zzz", "video onAdFailed"));

        AdStandIn.fill = true;
        activity.requestVideoAd();
        idle();
        // Index 0 rewards through CoinVideo_CallBack with an empty argument, while index 3 below
        // goes to LevelVideo_CallBack(3).
        activity.index = "0";
        activity.playVideoAd();
        idle();
        // Two loads have succeeded since fill was set: one from requestVideoAd and one around the
        // play at index 0.
        assertEquals(2, logged("zzz", "onAdLoad"));
        assertEquals(1, logged("UnityPlayer", "UnitySendMessage MenuBg.CoinVideo_CallBack()"));
        activity.index = "3";
        activity.playVideoAd();
        idle();
        assertEquals(1, logged("UnityPlayer", "UnitySendMessage MenuBg.LevelVideo_CallBack(3)"));
    }
}
