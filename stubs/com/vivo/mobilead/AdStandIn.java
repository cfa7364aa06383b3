// Stand-in switch for the vivo ad SDK (an ad service, not rebuilt here). Like the SDK with no
// network, every ad answers "no ad"; only a test's own call sets fill to make the ads deliver.
// Callbacks come on the main thread after the call returns, as the SDK's do.
package com.vivo.mobilead;

import android.os.Handler;
import android.os.Looper;

public class AdStandIn {
    public static boolean fill;

    public static void post(long delayMillis, Runnable step) {
        new Handler(Looper.getMainLooper()).postDelayed(step, delayMillis);
    }
}
