/*
 * Connects a Unity game to a third-party platform SDK on Android through static methods only. init
 * stores the activity, starts the engine, loads a JSON config from assets, resets cached role data
 * and asks a factory for the platform object. Most other methods forward to that object when it
 * exists and otherwise return a default. Platform events go back to the game through
 * sendU3dMessage, addressed to the Unity object named by SetListener. Role values the game pushes
 * through DealMessage are cached in one shared statistics object for the getters and are also
 * passed on to the platform.
 */
package com.galrodex.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.galrodex.thirdPlatform.ThirdPlatformFactory;
import com.galrodex.utils.DodLog;
import com.galrodex.utils.DodSdkEngine;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformInterface {

    /**
     * Null until init runs, and stays null if the factory returns null; every method that uses it
     * checks for null first, so calls made before init do nothing.
     */
    static IThirdPlatform sPlatform;
    /**
     * One instance for the life of the process; ClearData resets its fields in place on init and
     * on platform logout instead of replacing it.
     */
    private static PlatformStatisticsData sStatisticsData = new PlatformStatisticsData();

    /**
     * Codes for DealMessage's nType. Codes 1–10, 14, 15 and 19 also update a cached field. Codes
     * 11, 12, 13, 16, 17 and 18 have no case there and only reach the platform. It is an inner
     * class that holds only compile-time constants, so the codes can serve directly as switch
     * labels.
     */
    public class PlatformDealType{
            public static final int PDTSetAreaID     = (1);
            public static final int PDTSetAreaName   = (2);
            public static final int PDTSetRoleID     = (3);
            public static final int PDTSetRoleName   = (4);
            public static final int PDTSetRoleLevel  = (5);
            public static final int PDTSetRoleJob    = (6);

            public static final int PDTSetGold	      = (7);//金币个数
            public static final int PDTSetYuan       = (8);
            public static final int PDTSetCorpName   = (9);
            public static final int PDTSetFightVal	  = (10);

            public static final int PDTCreateRole    = (11);

            public static final int PDTEnterGame     = (12);
            public static final int PDTUserCenter    = (13);

            public static final int PDTSetVipLevel	  = (14);
            public static final int PDTSetRoleCreateTime = (15);
            public static final int PDTExitGame	  = (16);

            public static final int PDTSetPayUrl	      = (17);
            public static final int PDTChargeSuccess	  = (18);
            public static final int PDTSetGender	      = (19);
    }

    /**
     * Set by init; getAppName returns an empty string while it is null.
     */
    private static Activity mActivity = null;
    /**
     * Target object name for every UnitySendMessage call; it is null until SetListener runs.
     */
    private static String mListenerName;
    /**
     * Stays null if the asset is missing or is not valid JSON; GetDodSdkCfg then returns an empty
     * string for every key.
     */
    private static JSONObject mSdkCfgJson;
    /**
     * Set before the read is tried, so a failed load is not retried on a later init.
     */
    private static boolean m_haveInitCfg = false;

    /**
     * Statistics are cleared and the config is loaded before the factory runs, so both are ready
     * when the platform is created. Calling init again replaces the activity and the platform but
     * keeps the first config.
     */
    public static void init(Activity activity, String paramsJson, Bundle savedInstanceState) {
        Log.e("Unity", "init ");

        mActivity = activity;
        DodLog.enableLog(false);
        DodSdkEngine.getInstance().start();
        PlatformConfig.Init(mActivity);
        ClearData();
        InitSdkCfg(mActivity);
        sPlatform = ThirdPlatformFactory.create();
        if(sPlatform != null) {
            sPlatform.initWithInstance(mActivity, savedInstanceState);
        }
    }

    private static void InitSdkCfg(Context context) {
        if (!m_haveInitCfg) {
            m_haveInitCfg = true;
            //初始化json参数表
            try {
                String fileName = "SdkCfg.bytes";
                InputStream in = context.getResources().getAssets().open(fileName);
                ByteArrayOutputStream oStream = new ByteArrayOutputStream();
                // Copies the asset one byte at a time until read returns -1 at end of stream.
                while (true) {
                    int b = in.read();
                    if (b == -1) {
                        break;
                    }
                    oStream.write(b);
                }
                in.close();
                // Decodes the bytes with the platform default charset.
                String configContent = oStream.toString();

                mSdkCfgJson = new JSONObject(configContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initThirdSdk(){
        DodLog.Log("on init thrid sdk");
        if(sPlatform != null) {
            sPlatform.initThirdSdk();
        }
    }

    public static void SetListener(String listenerName) {
        mListenerName = listenerName;
    }

    /**
     * A null jdata still sends the message, with an empty string as its payload.
     */
    public static void sendU3dMessage(String strName, JSONObject jdata) {
        if (jdata != null) {
            String strData = jdata.toString();
            UnityPlayer.UnitySendMessage(mListenerName, strName, strData);
        } else {
            UnityPlayer.UnitySendMessage(mListenerName, strName, "");
        }
    }

    /**
     * Returns 0 when there is no platform; any other value is whatever the platform's login
     * returns.
     */
    public static int doSdkLogin() {
        int iRet = 0;
        if(sPlatform != null) {
            iRet = sPlatform.login();
        } else {
            Log.e("Unity", "splatform is null");
        }

        return iRet;
    }

    public static int ReLogin(){
        int iRet = 0;
        if(sPlatform != null) {
            iRet = sPlatform.ReLogin();
        } else {
            Log.e("Unity", "splatform is null");
        }

        return iRet;
    }

    public static void AnalyzeAction(String strAppKey, String strActionName){
        if(sPlatform != null) {
            sPlatform.AnalyzeAction(strAppKey, strActionName);
        } else {
            Log.e("Unity", "splatform is null");
        }
    }

    private static void ClearData(){
        sStatisticsData.ClearData();
    }

    public static void onLoginSuccess(JSONObject jdata) {
        sendU3dMessage("LoginSuccess", jdata);
    }
    public static void onLoginCancel(JSONObject jdata){
        sendU3dMessage("LoginCancel", jdata);
    }
    public static void onPaySuccess(JSONObject jdata){
        sendU3dMessage("onPaySuccess", jdata);
    }
    /**
     * Wraps the code as a JSON object, so type 2 arrives as {"type":2}. Catching Throwable keeps a
     * JSON error from reaching the SDK caller.
     */
    public static void onPayCancel(int type){
        try {
            JSONObject jdata = new JSONObject();
            jdata.put("type", type);
            sendU3dMessage("onPayCancel", jdata);
        } catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    /**
     * Encodes the flag as a number: true sends {"showGameExit":1}, false sends {"showGameExit":0}.
     */
    public static void OnPlatformExit(boolean showGameExit){
        int exit = 0;
        if (showGameExit){
            exit = 1;
        }
        try {
            JSONObject jdata = new JSONObject();
            jdata.put("showGameExit", exit);
            sendU3dMessage("OnPlatformExit", jdata);
        } catch (Throwable ex){
            ex.printStackTrace();
        }

    }


    //注销
    public static void GameToPlatformLogout() {
        // Game-initiated logout: this only asks the platform to log out and leaves the cached role
        // data alone.
        DodLog.i(DodLog.TAG, "GameToPlatformLogout");
        if(sPlatform != null) {
            sPlatform.GameToPlatformLogout();
        }
    }

    /**
     * Platform-initiated logout: it clears the cached role data first, so getters no longer return
     * the old role's values once the game reacts.
     */
    public static void  PlatformToGameLogout() {
        DodLog.i(DodLog.TAG, "PlatformToGameLogout");
        PlatformInterface.ClearData();
        try {
            JSONObject jsonObject = new JSONObject();
            // The game receives the fixed payload {"test":"test"} rather than an empty string.
            jsonObject.put("test", "test");
            PlatformInterface.sendU3dMessage("PlatformToGameLogout", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each getter returns what DealMessage last stored for its code, or the value ClearData leaves
     * after init or a platform logout.
     */
    public static String getGender() {
        return sStatisticsData.m_gender;
    }

    public static String getRoleID() {
        return sStatisticsData.m_roleID ;
    }

    public static String getAreaID() {
        return sStatisticsData.m_areaID;
    }

    public static String getAreaName() {
        return sStatisticsData.m_areaName;
    }

    public static String getRoleName() {
        return sStatisticsData.m_roleName;
    }

    public static String getLevel() {
        return sStatisticsData.m_roleLevel;
    }

    public static String getRoleJob() {
        return sStatisticsData.m_roleJob;
    }

    public static String getGameGoldBalance() {
        return sStatisticsData.m_gameGoldBalance;
    }

    public static String getFightVal() {
        return sStatisticsData.m_fightVal;
    }

    public static String getRMBVal() {
        return sStatisticsData.m_rmbVal;
    }

    public static String getGameUnionName() {
        return sStatisticsData.m_gameUnionName;
    }

    public static String getVipLv() {
        return sStatisticsData.m_vipLv;
    }

    public static String getRoleCreateTime() {
        return sStatisticsData.m_roleCreateTime;
    }

    /**
     * Looks up app_name by name at runtime. If the resource is absent, getIdentifier returns 0 and
     * getString throws Resources.NotFoundException.
     */
    public static String getAppName() {
        String temp = "";
        if(mActivity != null) {
            Resources appR = mActivity.getResources();
            temp = mActivity.getString(appR.getIdentifier("app_name","string", mActivity.getPackageName()));
        }

        return temp;
    }

    /**
     * Defaults to an empty string with no platform, while getChannelID below defaults to "0".
     */
    public static String getChannelName() {
        String sChannelName = "";
        if(sPlatform != null) {
            sChannelName = sPlatform.getChannelName();
        }

        return sChannelName;
    }

    public static String getChannelID() {
        String sChannelID = "0";
        if(sPlatform != null) {
            sChannelID = sPlatform.getChannelID();
        }

        return sChannelID;
    }

    /**
     * Returns 0 with no platform; otherwise it returns the platform's exitGame result.
     */
    public static int ExitGame() {
        int iRet = 0;
        if(sPlatform != null) {
            iRet = sPlatform.exitGame();
        }

        return iRet;
    }

    /**
     * The payment result does not come back through this return; it arrives through onPaySuccess
     * or onPayCancel.
     */
    public static void doSdkPay(String iapId , String iapName , String exInfo, int iapNum, float rmb, String iapDesc){
        if(sPlatform != null) {
            sPlatform.doSdkPay(iapId, iapName, exInfo, iapNum, rmb, iapDesc);
        }
    }

    public static boolean quickLogin(){
        boolean bRet = false;
        if(sPlatform != null) {
            bRet = sPlatform.quickLogin();
        }

        return bRet;
    }


    /**
     * These lifecycle methods must be called from the matching Activity callbacks for the platform
     * to see them. Before init, each of them does nothing.
     */
    public static void onStart() {

        if(sPlatform != null) {
            sPlatform.onStart();
        }
    }

    public static void onStop() {

        if(sPlatform != null) {
            sPlatform.onStop();
        }
    }

    public static void onDestroy() {

        if(sPlatform != null) {
            sPlatform.onDestroy();
        }
    }

    public static void onResume() {

        if(sPlatform != null) {
            sPlatform.onResume();
        }
    }

    public static void onPause() {

        if(sPlatform != null) {
            sPlatform.onPause();
        }
    }

    public static void onConfigurationChanged(Configuration newConfig) {

        if(sPlatform != null) {
            sPlatform.onConfigurationChanged(newConfig);
        }
    }

    public static void onSaveInstanceState(Bundle outState) {

        if(sPlatform != null) {
            sPlatform.onSaveInstanceState(outState);
        }
    }


    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(sPlatform != null) {
            sPlatform.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onBackPressed() {

        if(sPlatform != null) {
            sPlatform.onBackPressed();
        }
    }

    public static void onKeyDown(int keyCode, KeyEvent event) {
        if(sPlatform != null) {
            sPlatform.onKeyDown(keyCode, event);
        }
    }

    public static void onNewIntent(Intent intent) {

        if(sPlatform != null) {
            sPlatform.onNewIntent(intent);
        }
    }

    public static void onWindowFocusChanged(boolean hasFocus) {

        if(sPlatform != null) {
            sPlatform.onWindowFocusChanged(hasFocus);
        }
    }

    public static void onRestart() {

        if(sPlatform != null) {
            sPlatform.onRestart();
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if(sPlatform != null) {
            sPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The value is stored as received, without parsing. For example, DealMessage(5, "30") makes
     * getLevel return "30".
     */
    public static void DealMessage(int nType, String value) {
        // Types without a case leave sStatisticsData unchanged.
        switch (nType) {
            case PlatformDealType.PDTSetAreaID:
                sStatisticsData.m_areaID = value;
                break;
            case PlatformDealType.PDTSetAreaName:
                sStatisticsData.m_areaName = value;
                break;
            case PlatformDealType.PDTSetRoleID:
                sStatisticsData.m_roleID = value;
                break;
            case PlatformDealType.PDTSetRoleName:
                sStatisticsData.m_roleName = value;
                break;
            case PlatformDealType.PDTSetRoleLevel:
                sStatisticsData.m_roleLevel = value;
                break;
            case PlatformDealType.PDTSetRoleJob:
                sStatisticsData.m_roleJob = value;
                break;
            case PlatformDealType.PDTSetGold:
                sStatisticsData.m_gameGoldBalance = value;
                break;
            case PlatformDealType.PDTSetYuan:
                sStatisticsData.m_rmbVal = value;
                break;
            case PlatformDealType.PDTSetCorpName:
                sStatisticsData.m_gameUnionName = value;
                break;
            case PlatformDealType.PDTSetFightVal:
                sStatisticsData.m_fightVal = value;
                break;
            case PlatformDealType.PDTSetVipLevel:
                sStatisticsData.m_vipLv = value;
                break;
            case PlatformDealType.PDTSetRoleCreateTime:
                sStatisticsData.m_roleCreateTime = value;
                break;
            case PlatformDealType.PDTSetGender:
                sStatisticsData.m_gender = value;
                break;
        }
        // Every code is forwarded, including those with no case above. For example,
        // PDTChargeSuccess (18) changes no cached field and only reaches the platform.
        if (sPlatform != null) {
            sPlatform.DealMessage(nType, value);
        }
    }

    public static void PreventIndulge(){
        if(sPlatform != null) {
            sPlatform.preventIndulge();
        }
    }

    public static void ContactUs() {
        if(sPlatform != null) {
            sPlatform.ContactUs();
        }
    }

    public static boolean supportSwitchAccount(){
        boolean bRet = false;
        if(sPlatform != null) {
            bRet = sPlatform.supportSwitchAccount();
        }

        return bRet;
    }

    /**
     * Returns an empty string in three cases: the config never loaded, the key is absent, or
     * getString fails. Callers cannot tell an empty value apart from a missing one.
     */
    public static String GetDodSdkCfg(String key){
        if(mSdkCfgJson != null ){
            if (mSdkCfgJson.has(key)){
                try {
                    return mSdkCfgJson.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return "";
    }

    /**
     * Checks the engine's API handler rather than sPlatform, and throws IllegalStateException when
     * that handler is null.
     */
    static void checkInit() {
        if(DodSdkEngine.getDodApiHandler()==null){
            throw new IllegalStateException("please invoke PlatformInterface.init() first");
        }
    };

    /**
     * Returns the same object that GetDodSdkCfg reads, so changes made by callers show up in later
     * lookups; it is null if loading failed.
     */
    public static JSONObject GetDodSdkCfgJson(){
        return mSdkCfgJson;
    }
}
