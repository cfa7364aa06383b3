// Stand-in for the vivo splash ad (the ad service is not rebuilt here): no ad, unless
// AdStandIn.fill; then the ad shows and is dismissed a few seconds later, as a splash ad lasts.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.AdStandIn;

public class VivoSplashAd {
    private final SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
    }

    public void loadAd() {
        if (!AdStandIn.fill) {
            AdStandIn.post(0, new Runnable() {
                public void run() {
                    listener.onNoAD(new AdError("no ad"));
                }
            });
            return;
        }
        AdStandIn.post(0, new Runnable() {
            public void run() {
                listener.onADPresent();
            }
        });
        AdStandIn.post(3000, new Runnable() {
            public void run() {
                listener.onADDismissed();
            }
        });
    }

    public void close() {
        Log.i("VivoSplashAd", "close");
    }
}
