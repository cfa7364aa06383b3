// Stand-in for the ad-control SDK (its server can't be had): t(...) logs; with no config from a
// server every value is 0, unless a test sets the fields below.
package com.r.k.d;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class q {
    public static int control;
    public static int endsaShow;
    public static int timeControl;

    public static void t(Context context, Activity activity, String id, String appKey) {
        Log.i("q", "t " + id);
    }

    public static int Control() { return control; }

    public static int endsaShow() { return endsaShow; }

    public static int time_Contorl() { return timeControl; }
}
