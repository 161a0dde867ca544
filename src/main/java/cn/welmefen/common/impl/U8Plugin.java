/*
 * Adapts the U8 platform to ChannelSdk and forwards the host activity's lifecycle events to U8SDK.
 * Requests go out through U8Platform calls, and each login, pay and init result comes back through
 * initListener, which init registers and which maps U8 codes to SdkCallback2 calls on listener.
 * loginInfo and extendData are kept so that a platform logout can start a new login and so that
 * pay can resend the latest role data; pay therefore needs a role event to have run first. Role
 * events and pay each send a UserExtraData record built by submitExtraData.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.content.Intent;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.LifecycleListener;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;

import com.u8.sdk.PayParams;
import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.verify.UToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class U8Plugin implements ChannelSdk, LifecycleListener {

	/**
	 * Set in init; initListener calls it for init, login and pay results, so init must run before
	 * any of those arrive.
	 */
	SdkCallback2 listener;
	private Activity activity;
	private MetaDataUtil metaDataUtil;
	/**
	 * Last login info passed to login or logout, reused when the platform reports a logout.
	 */
	private SdkLoginInfo loginInfo;
	/**
	 * Role data from the most recent role event; it stays null until onEnterGame, onCreateRole or
	 * onLevelUp runs, and pay depends on it.
	 */
	private SdkExtendData extendData;

	@Override
	public void init(Activity act, SdkInitInfo sdkInitInfo, SdkCallback2 lis) {
		this.activity = act;
		this.listener = lis;
		this.metaDataUtil = sdkInitInfo.getMetaDataUtil();
		
		// initListener is a field initialised at construction, so it already exists here; the init
		// outcome is reported later through its onInitResult.
		U8Platform.getInstance().init(act, initListener);
	}

	@Override
	public void login(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		this.loginInfo = sdkLoginInfo;
		
		// The outcome comes back through initListener.onLoginResult, not as a return value.
		U8Platform.getInstance().login(activity);
	}

	@Override
	public void logout(Activity activity, SdkLoginInfo sdkLoginInfo) {
		this.activity = activity;
		
		this.loginInfo = sdkLoginInfo;
		// Only asks the platform to log out; the follow-up login happens when U8 calls
		// initListener.onLogout.
		U8Platform.getInstance().logout();

	}

	@Override
	public void pay(Activity activity, final SdkChargeInfo sdkChargeInfo) {
		this.activity = activity;

		PayParams params = new PayParams();
		params.setBuyNum(1); //购买数量
		params.setCoinNum(0);//游戏币数量
		params.setExtension(sdkChargeInfo.getCallBackInfo()); //透传参数
		// Integer division: for example, an amount of 600 sets the price to 6.
		params.setPrice(sdkChargeInfo.getAmount()/100); //充值项的价格
		
		//充值商品的id
		params.setProductId(sdkChargeInfo.getProductIdCp()); 
		params.setProductName(sdkChargeInfo.getProductName());
		params.setProductDesc(sdkChargeInfo.getDes());
		params.setRoleId(sdkChargeInfo.getRoleId()); //用户角色ID
		// Throws NumberFormatException if the role level string is not an integer, before any pay
		// request is sent.
		params.setRoleLevel(Integer.parseInt(sdkChargeInfo.getRoleLevel())); //用户角色等级
		params.setRoleName(sdkChargeInfo.getRoleName());
		params.setServerId(sdkChargeInfo.getServerId());
		params.setServerName(sdkChargeInfo.getServerName());
		params.setVip(sdkChargeInfo.getVipLevel()); //用户vip等级
		
		U8Platform.getInstance().pay(activity, params);
		
		// Sends the stored role data with type 4 after the pay request; this throws
		// NullPointerException if no role event has set extendData yet.
		this.submitExtraData(4, extendData);
	}

	@Override
	public ResultInfo createOrder(SdkChargeInfo sdkChargeInfo, Activity activity) {
		return null;
	}

	@Override
	public boolean exit(Activity activity) {
		// Returns false without calling U8 or the listener.
		return false;
	}

	@Override
	public boolean supportsSwitchAccount() {
		return false;
	}

	@Override
	public boolean isAccountCenterEnabled(Activity activity) {
		return false;
	}

	@Override
	public void setCurrentActivity(Activity activity, boolean hasFocus) {
		this.activity = activity;
	}

	// 提交用户数据
	private void submitExtraData(int dataType, SdkExtendData extendData){
		UserExtraData data = new UserExtraData();
		data.setDataType(dataType);
		
		data.setServerID(Integer.parseInt(extendData.getServceId()));
		data.setServerName(extendData.getServceName());
		data.setRoleID(extendData.getRoleId());
		data.setRoleName(extendData.getRoleName());
		data.setPartyName(extendData.getPartyname());
		data.setRoleLevel(extendData.getRoleLevel());
		data.setVip(extendData.getVipLevel());
		data.setMoneyNum(0);  // 用户所剩游戏币
		data.setRoleCreateTime(Long.parseLong(extendData.getRoleCTime()));
		data.setRoleLevelUpTime(Long.parseLong(extendData.getRoleLevelMTime())); //升级时间
		U8Platform.getInstance().submitExtraData(data);
	}

	@Override
	public void onEnterGame(Activity activity, SdkExtendData sdkExtendData) {
		this.activity = activity;
		this.extendData = sdkExtendData;
		
		// Type 3 is sent on entering the game; onCreateRole sends 2, and onLevelUp and pay both
		// send 4.
		submitExtraData(3, extendData);
	}

	@Override
	public void onCreateRole(Activity activity, SdkExtendData sdkExtendData) {
		this.activity = activity;
		this.extendData = sdkExtendData;
		
		submitExtraData(2, extendData);
	}

	@Override
	public void onLevelUp(Activity activity, SdkExtendData sdkExtendData) {
		this.activity = activity;
		this.extendData = sdkExtendData;
		
		submitExtraData(4, extendData);
	}

	@Override
	public String getSdkVersion() {
		return "1.32";
	}

	@Override
	public String getChannelName() {
		return "qf";
	}

	/**
	 * This and each lifecycle hook below record the activity and forward the event to the U8SDK
	 * singleton.
	 */
	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		U8SDK.getInstance().onDestroy();
	}

	@Override
	public void onStart2(Activity activity) {
		this.activity = activity;
		U8SDK.getInstance().onStart();
	}
	
	@Override
	public void onRestart2(Activity activity) {
		this.activity = activity;
		U8SDK.getInstance().onRestart();
	}

	@Override
	public void onResume2(Activity activity) {
		this.activity = activity;
		U8SDK.getInstance().onResume();
	}

	@Override
	public void onPause2(Activity activity) {
		this.activity = activity;
		U8SDK.getInstance().onPause();
	}

	@Override
	public void onStop2(Activity activity) {
		this.activity = activity;
		U8SDK.getInstance().onStop();
	}

	@Override
	public void onActivityResult2(Activity activity, int requestCode, int resultCode, Intent data) {
		this.activity = activity;
		U8SDK.getInstance().onActivityResult(resultCode, requestCode, data);
	}

	@Override
	public void onNewIntent2(Activity activity, Intent intent) {
		this.activity = activity;
		U8SDK.getInstance().onNewIntent(intent);
	}
	
	/**
	 * The only bridge from U8 callbacks to listener; the anonymous class reads the outer listener,
	 * activity and loginInfo fields at the moment each callback runs.
	 */
	private U8InitListener initListener = new U8InitListener() {
		
		@Override
		public void onSwitchAccount(UToken token) {
			// Account switches are only logged; the listener is not told.
			Logger.log("onSwitchAccount");
		}

		@Override
		public void onPayResult(int code, String msg) {
			Logger.log("onPayResult code = " + code + " , msg = " + msg);
			switch (code) {
			// Code 10 is the only pay success and is reported as 0; every other code is reported
			// as -2.
			case 10:
				listener.onPayResult(0);
				break;
			default:
				listener.onPayResult(-2);
				break;
			}
		}
		
		@Override
		public void onLogout() {
			Logger.log("onLogout");
			// Restarts login with the last saved activity and login info, so a logout on the U8
			// side leads straight to a new login request.
			login(activity, loginInfo);
		}
		
		@Override
		public void onLoginResult(int code, UToken token) {
			Logger.log("onLoginResult code = " + code);
			switch (code) {
			// Code 4 is the only login success: the numeric user id becomes a string by appending
			// it to "", and userID and token go into the session JSON. A JSONException is only
			// printed, and the listener is not told.
			case 4:
				Logger.log("userID = " + token.getUserID() + " , token = " + token.getToken());
				try {
					JSONObject obj = new JSONObject();
					obj.put("userID", token.getUserID());
					obj.put("token", token.getToken());
					listener.onLoginSuccess(token.getUserID() + "", token.getUsername(), obj, null, null);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			default:
				listener.onLoginFailed(-1);
				break;
			}
		}
		
		@Override
		public void onInitResult(int code, String msg) {
			Logger.log("onInitResult code = " + code + " , msg = " + msg);
			switch (code) {
			// Code 1 is the only init success and is reported as 0; any other code is reported as
			// -1.
			case 1:
				listener.onInitResult("SDK初始化成功", 0);
				break;

			default:
				listener.onInitResult("SDK初始化失败", -1);
				break;
			}
		}
		
		@Override
		public void onProductQueryResult(List<ProductQueryResult> result) {
			
		}
		

	};
}
