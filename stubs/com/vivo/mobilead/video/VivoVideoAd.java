// Stand-in for the vivo rewarded video ad (the ad service is not rebuilt here): loading fails with
// no ad, unless AdStandIn.fill; then it loads, and showing plays it through: start, completion,
// and close after completion.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdStandIn;

public class VivoVideoAd {
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.post(0, new Runnable() {
            public void run() {
                if (AdStandIn.fill) {
                    listener.onAdLoad();
                } else {
                    listener.onAdFailed("no ad");
                }
            }
        });
    }

    public void showAd(Activity activity) {
        AdStandIn.post(0, new Runnable() {
            public void run() {
                listener.onVideoStart();
                listener.onVideoCompletion();
                listener.onVideoCloseAfterComplete();
            }
        });
    }
}
