/*
 * Lists the calls a third-party platform answers for the game. They cover setup with the host
 * activity, login, re-login and logout, the channel name and id, pay with item id, name, count and
 * amount, messages, and analytics. It also forwards every activity lifecycle, key, intent, focus
 * and permission callback. The implementor receives the activity in initWithInstance and gets the
 * later calls in the activity's order.
 */
package com.galrodex.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The platform that PlatformInterface forwards Unity's calls to.
 */
public interface IThirdPlatform {
    void initWithInstance(Activity activity, Bundle savedInstanceState);

    void initThirdSdk();

    int login();

    int ReLogin();

    boolean quickLogin();

    void GameToPlatformLogout();

    boolean supportSwitchAccount();

    String getChannelName();

    String getChannelID();

    int exitGame();

    void doSdkPay(String iapId, String iapName, String exInfo, int iapNum, float rmb, String iapDesc);

    void DealMessage(int nType, String value);

    void preventIndulge();

    void ContactUs();

    void AnalyzeAction(String strAppKey, String strActionName);

    void onStart();

    void onStop();

    void onDestroy();

    void onResume();

    void onPause();

    void onRestart();

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onKeyDown(int keyCode, KeyEvent event);

    void onNewIntent(Intent intent);

    void onWindowFocusChanged(boolean hasFocus);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
