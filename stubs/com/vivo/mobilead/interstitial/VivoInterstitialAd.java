// Stand-in for the vivo interstitial ad (the ad service is not rebuilt here): loading fails with
// no ad, unless AdStandIn.fill; then it is ready, and shown when asked.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(0, new Runnable() {
            public void run() {
                if (AdStandIn.fill) {
                    listener.onAdReady();
                } else {
                    listener.onAdFailed(new VivoAdError(40218, "no ad"));
                }
            }
        });
    }

    public void showAd() {
        AdStandIn.post(0, new Runnable() {
            public void run() {
                listener.onAdShow();
            }
        });
    }
}
