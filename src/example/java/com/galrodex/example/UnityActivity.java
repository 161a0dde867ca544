/*
 * Forwards each Android lifecycle event of this activity to PlatformInterface's static hooks, so a
 * Robolectric test drives the same path the game does. onCreate sets PlatformInterface up with the
 * activity, an empty JSON config and any saved state, then names Game.LISTENER as the receiver of
 * its messages. Start-up events call super first and then PlatformInterface.
 */
package com.galrodex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galrodex.platform.PlatformInterface;

/**
 * Stands in for the Unity player's activity: it starts PlatformInterface and forwards its lifecycle,
 * as the game's Android side does.
 */
public class UnityActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlatformInterface.init(this, "{}", savedInstanceState);
        PlatformInterface.SetListener(Game.LISTENER);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PlatformInterface.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PlatformInterface.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformInterface.onResume();
    }

    /**
     * Teardown events go the other way: PlatformInterface is told first, while the activity is
     * still resumed or started, and super runs after.
     */
    @Override
    protected void onPause() {
        PlatformInterface.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        PlatformInterface.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        PlatformInterface.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlatformInterface.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PlatformInterface.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        PlatformInterface.onWindowFocusChanged(hasFocus);
    }
}
