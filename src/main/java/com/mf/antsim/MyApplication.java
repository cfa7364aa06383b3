/*
 * Initializes the vivo union SDK with the app id when the process starts, before any of its
 * activities are created.
 */
package com.mf.antsim;

import android.app.Application;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
    }
}
