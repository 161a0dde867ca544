package com.u8.sdk;

import android.content.Intent;

import standin.StandIn;

/** Stand-in for the U8 SDK (not the real SDK): records the activity lifecycle it is given. */
public class U8SDK {
    private static final U8SDK instance = new U8SDK();

    public static U8SDK getInstance() {
        return instance;
    }

    public void onStart() {
        StandIn.record("u8.onStart");
    }

    public void onRestart() {
        StandIn.record("u8.onRestart");
    }

    public void onResume() {
        StandIn.record("u8.onResume");
    }

    public void onPause() {
        StandIn.record("u8.onPause");
    }

    public void onStop() {
        StandIn.record("u8.onStop");
    }

    public void onDestroy() {
        StandIn.record("u8.onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        StandIn.record("u8.onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        StandIn.record("u8.onNewIntent");
    }
}
