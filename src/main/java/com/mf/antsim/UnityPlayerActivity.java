/*
 * Hosts the Unity player as the whole content view, forwards lifecycle, memory, focus and input
 * events to it, and lays a vivo banner over the bottom of the screen. Public entry points drive
 * vivo interstitial and rewarded video ads and the exit dialog. The static act field lets timer
 * and callback code reach the current instance. Interstitials are built fresh on each request and
 * shown from their listener once loaded. Rewarded video is requested ahead of time, and its
 * full-completion callback sends a reward message back to Unity, chosen by index.
 */
package com.mf.antsim;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.r.k.d.q;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.xyy.zjdzz.vivo.R;

import java.util.Timer;
import java.util.TimerTask;

public class UnityPlayerActivity extends Activity {
    public  String TAG ="zzz";

    protected UnityPlayer mUnityPlayer;

    //自定义视图
    private RelativeLayout view;
    //编写手机屏幕上的广告条
    private VivoBannerAd mBottomVivoBannerAd;
    private RelativeLayout mRlBannerBottom;//显示广告的容器


    /**
     * 激励广告
     */
    private VivoVideoAd mVivoVideoAd;

    /**
     * Set by onAdLoad and cleared by requestVideoAd and onAdFailed; playVideoAd shows the ad only
     * while it is true.
     */
    private boolean isCanPlayVideo = false;

    /**
     * At most one interstitial timer is kept: ad() cancels the previous one and onDestroy cancels
     * the last.
     */
    private Timer timer;

    /**
     * Static reference to the most recently created instance, set in onCreate; the timer task and
     * the Show methods post to its UI thread.
     */
    public static UnityPlayerActivity act;

    /**
     * Chooses the reward message in onVideoCloseAfterComplete: "0" selects the coin callback, and
     * any other value, including the initial empty string, is passed to the level callback.
     */
    public String index="";

    // Setup activity layout
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // Window features have to be requested before any content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        act=this;
        // 打开unity引擎
        mUnityPlayer = new UnityPlayer(this);

        setContentView(mUnityPlayer);
        // Focus goes to the Unity view so that key input reaches it.
        mUnityPlayer.requestFocus();
        // The banner is added after setContentView, so addContentView stacks it on top of the
        // Unity view.
        displayBottomAd();
        //友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * 获取广告配置，并定时展示插屏广告
     */
    public void ad() {
        // Timer runs its task on a background thread, so the task hops to the UI thread before
        // building the interstitial. A timer from an earlier call is cancelled first.
        if (timer!=null) {
            timer.cancel();
        }
        timer=new Timer();
        // q.Control() is read right after q.t(...) runs; a result of zero schedules no
        // interstitials at all.
        q.t(this,this,"YOUR_KCSDK_ID","YOUR_KCSDK_APPKEY");
        Log.e(TAG, "ad: "+q.Control());
        if (q.Control()!=0) {
            // The first interstitial comes after 15000 ms, then one every q.endsaShow() seconds;
            // for example, a value of 30 gives a 30000 ms period. Timer.schedule throws
            // IllegalArgumentException for a period of zero or less.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "=======");
                            Log.e(TAG, "MainThread"+q.endsaShow());
                            Log.e(TAG, "MainThread1"+q.time_Contorl());
                            showInterstitial();
                        }
                    });
                }
            },15000, q.endsaShow()*1000);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the newest intent, so later getIntent() calls return it instead of the one that
        // launched the activity.
        setIntent(intent);
    }


    /**
     * runOnUiThread on act lets this be called from a non-UI thread; every call loads a fresh
     * interstitial.
     */
    public void ShowPause() {
        Log.e(TAG, "ShowPause: ");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        });
    }

    /**
     * Same path as ShowPause, with its own log line.
     */
    public void ShowWin() {
        Log.e(TAG, "ShowWin: ");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        });
    }

    /**
     * Same path as ShowPause, with its own log line.
     */
    public void ShowLose() {
        Log.e(TAG, "ShowLose: ");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        });
    }

    //调用游戏退出弹窗接口
    public void U3DToAndroidExit(){
        Log.e(TAG, "U3DToAndroidExit: ");
        // Confirming ends the whole process with System.exit without finishing the activity first.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                System.exit(0);
            }

            @Override
            public void onExitCancel() {
                //退出取消回调，游戏继续
            }
        });
    }

    @Override protected void onDestroy ()
    {
        // Unity is shut down, and the interstitial timer cancelled, before the activity's own
        // teardown.
        mUnityPlayer.quit();
        if (timer!=null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    // Start Unity
    @Override protected void onStart()
    {
        super.onStart();
        mUnityPlayer.start();
    }

    // Stop Unity
    @Override protected void onStop()
    {
        super.onStop();
        mUnityPlayer.stop();
    }

    // Pass configuration changes to Unity
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level is passed on, as a low-memory signal; other trim levels
        // reach only the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    // Pass focus changes to Unity
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Intercept the back key and handle it on key up.
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Back is consumed on both down and up, so it never reaches Unity or onKeyUp; the exit
        // dialog opens only on the up event, giving one dialog per press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            if(event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    // Pass key up events straight to UnityPlayer
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }

    /**
     * When the player confirms the vivo exit dialog, the activity is finished and then the process
     * is ended.
     */
    @Override public void onBackPressed() {
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // 游戏退出
                UnityPlayerActivity.this.finish();
                System.exit(0);
            }

            @Override
            public void onExitCancel() {
                // 退出取消回调，游戏继续
            }
        });
    }




    /**
     * Touch input goes straight to Unity, and its return value reports whether the event was
     * handled.
     */
    @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }



    /*API12*/
    @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }

    /**
     *  vivo广告 =====================================================================
     * vivo广告 =====================================================================
     * vivo广告 =====================================================================
     */

    /**
     * 显示 固定 的广告条
     */
    private void displayBottomAd() {
        Log.e(TAG, "displayBottomAd: ");
        // Inflated with a null parent, so the layout is sized by the FrameLayout params passed to
        // addContentView below.
        view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_banner_bottom, null);
        mRlBannerBottom = view.findViewById(R.id.rl_banner_bottom);//显示广告的容器
        Log.e(TAG, "displayBottomAd: 11");
        mBottomVivoBannerAd = new VivoBannerAd(this, getBuilder().build(), new IAdListener() {
            @Override
            public void onAdShow() {//广告曝光成功
                Log.e(TAG, "onAdShow: banner");
            }
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "onAdFailed: banner code=" + vivoAdError.getErrorCode() + " msg:" + vivoAdError.getErrorMsg());
            }
            @Override
            public void onAdReady() {
                Log.e(TAG, "onAdReady: banner");
            }
            @Override
            public void onAdClick() {//用户点击广告
            }
            @Override
            public void onAdClosed() {//广告关闭
            }
        });
        Log.e(TAG, "displayBottomAd: 22");
        //获取广告视图，为其设置展示容器
        View adView = mBottomVivoBannerAd.getAdView();
        // When getAdView() returns null the container is still attached, only empty.
        if (adView != null) {
            mRlBannerBottom.addView(adView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM; //放置在屏幕底部
        this.addContentView(view, params);
    }


    /**
     * 返回创建 构造器
     * @return 返回 横幅广告参数
     */
    private BannerAdParams.Builder getBuilder() {
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        builder.setRefreshIntervalSeconds(15);//设置广告自动轮播时长为15秒
        return builder;
    }


    // 激励视频==================================================================

    // 激励视频==================================================================

    // 激励视频==================================================================

    /**
     * 请求 激励广告
     */
    public void requestVideoAd() {
        // Each call replaces mVivoVideoAd with a new ad object bound to the shared listener.
        VideoAdParams.Builder builder=new VideoAdParams.Builder("YOUR_VIDEO_POSITION_ID");
        mVivoVideoAd=new VivoVideoAd(this,builder.build(),mVideoAdListener );
        // The new ad can't be shown until its own onAdLoad.
        isCanPlayVideo = false;
        mVivoVideoAd.loadAd();
    }

    /**
     * 播放广告
     */
    public void playVideoAd(){
        // Without a loaded ad the player sees a toast and a new request starts, so a later call
        // can succeed once onAdLoad fires.
        if (mVivoVideoAd!=null&&isCanPlayVideo) {
            Log.e(TAG, "playVideoAd: is not null");
            mVivoVideoAd.showAd(this);
        }else{
            Toast.makeText(this,"广告加载失败",Toast.LENGTH_SHORT).show();
            Log.e(TAG, "playVideoAd: 本地没有广告");
            requestVideoAd();
        }
    }
    private VideoAdListener mVideoAdListener=new VideoAdListener() {
        @Override
        public void onAdLoad() {//视频广告加载成功
            Log.v(TAG,"onAdLoad");
            isCanPlayVideo = true;
        }
        @Override
        public void onAdFailed(String msg) {//视频广告加载失败
            Log.e(TAG, "video onAdFailed: 广告请求失败："+msg);
            isCanPlayVideo = false;
        }
        @Override
        public void onVideoStart() {//视频广告播放开始
            Log.v(TAG,"onVideoStart");
            // A replacement ad is requested as soon as playback starts, so the next one loads
            // while the current video runs; this also clears isCanPlayVideo until it loads.
            requestVideoAd();

        }
        @Override
        public void onVideoCompletion() {//视频播放完成
            Log.v(TAG,"onVideoCompletion");
        }
        @Override
        public void onVideoClose(int playTime) {//视频广告播放关闭
            Log.v(TAG,"onVideoClose");
        }
        @Override
        public void onVideoCloseAfterComplete() {//完整播放完视频广告并关闭
            Log.v(TAG,"onVideoCloseAfterComplete");
            //通知Unity发放观看奖励

            if("0".equals(index))
            {
                UnityPlayer.UnitySendMessage("MenuBg", "CoinVideo_CallBack", "");
            }
            else
            {
                UnityPlayer.UnitySendMessage("MenuBg", "LevelVideo_CallBack",index);
            }

        }
        @Override
        public void onVideoError(String error) {//视频广告播放错误
            Log.v(TAG,"onVideoError");
        }
        @Override
        public void onFrequency() {//广告请求过于频繁
            Log.v(TAG,"onFrequency 广告请求过于频繁");
        }
        @Override
        public void onNetError(String error) {//网络错误
            Log.v(TAG,"onNetError");
        }
        @Override
        public void onRequestLimit() {//请求次数达到上限
            Log.v(TAG,"onRequestLimit");
        }
    };

    //插屏

    //插屏

    //插屏


    private VivoInterstitialAd mVivoInterstitialAd;
    public void showInterstitial() {
        // Each call builds and loads a new interstitial and overwrites mVivoInterstitialAd;
        // nothing appears until onAdReady.
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        //构建插屏广告对象（activity,广告参数,广告监听器）
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), mIAdListener);
        mVivoInterstitialAd.load();
    }
    //广告监听回调
    private IAdListener mIAdListener = new IAdListener() {
        @Override
        public void onAdFailed(VivoAdError vivoAdError) {//广告加载失败
            VOpenLog.i(TAG, "reason: " + vivoAdError);
            Log.e(TAG, "onAdFailed: interstitial:" + vivoAdError.getErrorMsg() + " code=" + vivoAdError.getErrorCode());
        }
        @Override
        public void onAdReady() {//广告加载成功
            VOpenLog.i(TAG, "onAdReady");
            // Shows whichever interstitial the field holds at that moment, which is the most
            // recently requested one.
            if (mVivoInterstitialAd != null){
                mVivoInterstitialAd.showAd();//在广告加载成功的时候，通过调用该方法去展示
            }
        }
        @Override
        public void onAdShow() {//广告曝光
            VOpenLog.i(TAG, "onAdShow");
        }
        @Override
        public void onAdClick() {//用户点击广告
            VOpenLog.i(TAG, "onAdClick");
        }
        @Override
        public void onAdClosed() {//广告关闭
            VOpenLog.i(TAG, "onAdClosed");
        }
    };
}
