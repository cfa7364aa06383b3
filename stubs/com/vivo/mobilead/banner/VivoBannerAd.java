// Stand-in for the vivo banner ad (the ad service is not rebuilt here): no ad and no view, unless
// AdStandIn.fill; then a plain coloured view that is ready and shown.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        if (!AdStandIn.fill) {
            AdStandIn.post(0, new Runnable() {
                public void run() {
                    listener.onAdFailed(new VivoAdError(40218, "no ad"));
                }
            });
            return;
        }
        adView = new View(activity);
        adView.setBackgroundColor(0xFF1565C0);
        adView.setMinimumHeight(150);
        AdStandIn.post(0, new Runnable() {
            public void run() {
                listener.onAdReady();
                listener.onAdShow();
            }
        });
    }

    public View getAdView() {
        return adView;
    }
}
