/*
 * Requests a vivo splash ad as soon as the activity is created and moves on to HealthActivity once
 * the ad is dismissed or none is available. The ad listener, the pause and resume callbacks and
 * next() share the canJump flag. If the ad ends while the app is in the background, the move waits
 * until the activity is resumed again.
 */
package com.mf.antsim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VOpenLog;

public class SplashActivity extends Activity {
    private static final String TAG = "zzz";

    protected VivoSplashAd vivoSplashAd;
    /**
     * True while the activity is resumed, and also when a dismissal arrived during a pause;
     * onPause clears it.
     */
    public boolean canJump = false;
    /**
     * Wall-clock time of the ad request, which onADPresent uses to log how many milliseconds the
     * ad took to appear.
     */
    long start;
    protected SplashAdParams.Builder builder;

    /**
     *  标记启动次数
     */
    private int mStartedCount = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    /**
     * 执行初始化
     */
    protected void doInit() {
        fetchSplashAd(SplashActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        /**
         * 标记启动次数
         */
        mStartedCount++;
    }

    /**
     * 获取开屏图广告
     */
    protected void fetchSplashAd(Activity activity) {
        // 3000 means try to fetch ad in 3 seconds
        builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        builder.setFetchTimeout(3000);

        //App应用信息，包括应用名称，应用介绍等（可选参数）
        builder.setAppTitle("解救星际小蚂蚁");
        builder.setAppDesc("娱乐休闲首选游戏");

        //开屏方向（横屏或竖屏）
        builder.setSplashOrientation(1);
        //开屏方向（横屏或竖屏）
        builder.setSplashOrientation(2);
        loadAd(this, mSplashAdListener);
    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        // The params come from the builder that fetchSplashAd fills in, so that method has to run
        // before this one.
        vivoSplashAd = new VivoSplashAd(activity, listener, this.builder.build());
        vivoSplashAd.loadAd();
        start = System.currentTimeMillis();
    }


    /**
     * 广告回调
     */
    private SplashAdListener mSplashAdListener = new SplashAdListener() {

        @Override
        public void onADDismissed() {
            VOpenLog.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            VOpenLog.d(TAG, "onNoAD:" + adError.getErrorMsg());
            Log.e(TAG, "onNoAD: 没有广告：" + adError.getErrorMsg());
            // On failure any created ad is closed and the app moves on at once, without waiting on
            // canJump.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            VOpenLog.d(TAG, "onADPresent");
            Log.e(TAG, "onADPresent: 广告展示成功");
            Log.e("adkakdkad", "" + (System.currentTimeMillis() - start));
        }

        @Override
        public void onADClicked() {
            VOpenLog.d(TAG, "onADClicked");
        }
    };

    /**
     * Example: dismissed while resumed, canJump is true and HealthActivity starts now. Dismissed
     * while paused, canJump is false, so it only becomes true; the next onResume sees it and calls
     * next() again, which then starts HealthActivity.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        SplashActivity.this.startActivity(new Intent(SplashActivity.this, HealthActivity.class));
        SplashActivity.this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (canJump) {
            next();
        }
        canJump = true;
    }

    /**
     * 拦截返回键和Home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key-downs for Back and Home are consumed; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
