/*
 * Shows a fixed layout for five seconds, then starts the Unity game activity and finishes itself
 * so back does not return here. The delayed task and the cleanup in onDestroy share one Handler.
 */
package com.mf.antsim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.xyy.zjdzz.vivo.R;

public class HealthActivity extends Activity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freeloading);

        // The Handler is created on the main thread, so the switch to the game runs on the UI
        // thread.
        handler.postDelayed(new Runnable() {
            public void run() {
                HealthActivity.this.startActivity(new Intent(HealthActivity.this, UnityPlayerActivity.class));
                HealthActivity.this.finish();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the 5000 ms are up, by back or otherwise, opens no game.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
