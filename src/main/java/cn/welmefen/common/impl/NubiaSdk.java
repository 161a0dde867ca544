/*
 * Adapts the GameSdk library to the ChannelSdk interface: init reads app id, key and sign key from
 * metadata and starts the library on a delayed worker thread, while login and pay open its screens
 * and turn its result codes into SdkCallback2 calls. The activity, callback and keys stored by
 * init are used by later calls, so init must run first, in the main process. Payments carry an
 * order signature made by sorting the order fields into a query string, appending a
 * colon-separated app id and sign key, and hex-encoding the MD5 of the UTF-8 bytes.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import cn.welmefen.common.api.ChannelSdk;
import cn.welmefen.common.api.SdkCallback2;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;
import cn.welmefen.common.util.ProductDescUtil;
import cn.welmefen.common.util.ToastUtil;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.nubia.nbgame.sdk.entities.AppInfo;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NubiaSdk implements ChannelSdk {
	/**
	 * Set from GameSdk on login success and cleared by logout.
	 */
	String uid;
	protected SdkCallback2 callback;

	private Activity activity;

	/**
	 * Read from metadata in init and used by pay and the order signature; they stay unset if init
	 * stopped early outside the main process.
	 */
	private String appKey;
	private int appId;
	private String signKey;

	@Override
	public void init(Activity activity, SdkInitInfo sdkInitInfo, SdkCallback2 callback) {
		this.activity = activity;
		this.callback = callback;

		MetaDataUtil metaDataUtil = sdkInitInfo.getMetaDataUtil();

		// Outside the main process init returns before reading metadata or starting the library,
		// and no init result is reported.
		if (!isMainProcess(activity)) {
			return;
		}

		appId = metaDataUtil.getAppId(activity);
		appKey = metaDataUtil.getAppKey(activity);
		signKey = metaDataUtil.getSignKey(activity);

		final AppInfo appInfo = new AppInfo();
		appInfo.setAppId(appId);
		appInfo.setAppKey(appKey);
		appInfo.setChannelId(1);

		if (sdkInitInfo.isLandScape()) {
			appInfo.setOrientation(0);
		} else {
			appInfo.setOrientation(1);
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				// prepare lets the library create Handlers on this worker thread; loop then
				// blocks, running that thread's queue.
				Looper.prepare();
				try {
					Logger.log("延迟3秒调用初始化");
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				GameSdk.initSdk(activity, appInfo, new CallbackListener<Bundle>() {
					@Override
					public void callback(int resultCode, Bundle obj) {
						handleResult(resultCode, obj);
					}

					public void handleResult(int responseCode, Bundle bundle) {
						// Only codes 0 and 36 report success with code 0; every other code reports
						// -1.
						if (responseCode == 0) {
							callback.onInitResult("初始化成功", 0);
						} else {
							String msg = "sdk初始化失败（" + responseCode + "）";
							Logger.log("初始化失败 " + msg);
							// 36: the companion service is not installed, treated as a successful init
							if (responseCode == 36) {
								Logger.log("code 36:联运组件未安装，当作初始化成功");
								callback.onInitResult("初始化成功", 0);
							} else {
								callback.onInitResult("初始化失败,获取参数失败", -1);
							}
						}
					}
				});
				Looper.loop();
			}
		}).start();
	}

	/**
	 * A process whose name cannot be found counts as a sub process, so init then stops early.
	 */
	private boolean isMainProcess(Context context) {
		boolean isMain = false;
		String packageName = context.getPackageName();
		String processName = getProcessName(context);
		if (processName != null && processName.equals(packageName)) {
			Logger.log("Application isMainProcess:" + processName);
			isMain = true;
		} else {
			Logger.log("Application isSubProcess:" + processName);
		}
		return isMain;
	}

	/**
	 * Scans the running app processes for the current pid and returns its name, or null if none
	 * matches.
	 */
	String getProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return null;
	}

	@Override
	public void login(Activity context, SdkLoginInfo info) {
		this.activity = context;
		// Success passes the library uid as both user id and name, with uid and session id in the
		// JSON; every failure reports -1 whatever the library's code.
		GameSdk.openLoginActivity(context, new CallbackListener<Bundle>() {
			@Override
			public void callback(int resultCode, Bundle obj) {
				handleResult(resultCode, obj);
			}

			public void handleResult(int responseCode, Bundle bundle) {
				switch (responseCode) {
					case 0:
						String name = String.format("账号:%s 昵称:%s 登录",
								GameSdk.getLoginGameId(),
								GameSdk.getNickName());

						uid = GameSdk.getLoginUid();
						String sessionId = GameSdk.getSessionId();

						JSONObject ssJson = new JSONObject();
						try {
							ssJson.put("uid", uid);
							ssJson.put("session_id", sessionId);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						callback.onLoginSuccess(uid, uid, ssJson, null, null);
						break;

					// Code 22 shows a notice and asks for the storage write permission with
					// request code 100 before failing.
					case 22:
						ToastUtil.show(context, "登录需要安装努比亚联运中心服务，未获得安装和更新所需权限");
						requestStoragePermission(context, 100);
						callback.onLoginFailed(-1);
						break;

					default:
						Logger.log("登录失败：responseCode " + responseCode);
						callback.onLoginFailed(-1);
						break;
				}
			}
		});
	}

	/**
	 * Login passes request code 100 and pay passes 101, so a permission result can be told apart
	 * by its code.
	 */
	private void requestStoragePermission(Activity context, int requestCode) {
		ActivityCompat.requestPermissions(context, new String[]{
				"android.permission.WRITE_EXTERNAL_STORAGE"
		}, requestCode);
	}

	@Override
	public void onDestroy(Activity context) {

	}

	@Override
	public void pay(Activity context, SdkChargeInfo sdkChargeInfo) {
		this.activity = context;

		// Integer division: an amount of 1999 gives 19, and this same whole value is sent as
		// amount, price and the signed amount.
		int amount = sdkChargeInfo.getAmount() / 100;
		String productDesc = ProductDescUtil.getProductDesc(sdkChargeInfo);

		// One timestamp is used both in the signature and as data_timestamp, so the two always
		// match.
		String dataTimestamp = System.currentTimeMillis() + "";

		Map<String, String> payParamInfo = new HashMap<>();
		// Session id and uid are read from the library at pay time, so they reflect the most
		// recent login.
		payParamInfo.put("token_id", GameSdk.getSessionId());
		payParamInfo.put("uid", GameSdk.getLoginUid());
		payParamInfo.put("app_id", appId + "");
		payParamInfo.put("app_key", appKey);
		payParamInfo.put("amount", String.valueOf(amount));
		payParamInfo.put("price", String.valueOf(amount));
		payParamInfo.put("number", "1");
		payParamInfo.put("product_name", sdkChargeInfo.getProductName());
		payParamInfo.put("product_des", productDesc);
		payParamInfo.put("product_id", "01");
		payParamInfo.put("product_unit", "个");
		payParamInfo.put("cp_order_id", sdkChargeInfo.getOrderId());

		// A failed signing yields an empty sign, or null when MD5 is unavailable, and the payment
		// is still sent with it.
		String sign = buildCpOrderSign(
				sdkChargeInfo.getOrderId(),
				sdkChargeInfo.getProductName(),
				"1",
				String.valueOf(amount),
				GameSdk.getLoginUid(),
				appId + "",
				productDesc,
				dataTimestamp,
				signKey);

		payParamInfo.put("cp_order_sign", sign);
		payParamInfo.put("channel_dis", "1");
		payParamInfo.put("data_timestamp", dataTimestamp);
		payParamInfo.put("game_id", GameSdk.getLoginGameId());

		GameSdk.doPay(context, payParamInfo, new CallbackListener() {
			@Override
			public void callback(int responseCode, Object ret) {
				Logger.log("pay call back responseCode is " + responseCode);

				// Code 10008 asks for the storage permission with request code 101; every non-zero
				// code reports -2.
				switch (responseCode) {
					case 0:
						callback.onPayResult(0);
						break;
					case 10008:
						ToastUtil.show(context, "未获得安装和更新所需权限");
						requestStoragePermission(context, 101);
						callback.onPayResult(-2);
						break;
					default:
						callback.onPayResult(-2);
						break;
				}
			}
		});
	}

	@Override
	public ResultInfo createOrder(SdkChargeInfo info, Activity context) {
		return null;
	}

	@Override
	public boolean exit(Activity context) {
		return false;
	}

	@Override
	public void onLevelUp(Activity activity, SdkExtendData sdkExtendData) {
	}

	@Override
	public void onCreateRole(Activity activity, SdkExtendData sdkExtendData) {

	}

	@Override
	public void onEnterGame(Activity activity, SdkExtendData sdkExtendData) {

	}

	@Override
	public void logout(Activity context, SdkLoginInfo info) {
		// Clearing uid and reopening the login screen is the whole logout; no library logout call
		// is made.
		uid = null;
		login(context, info);
	}

	@Override
	public boolean isAccountCenterEnabled(Activity context) {
		return false;
	}

	@Override
	public void setCurrentActivity(Activity activity, boolean hasFocus) {
		this.activity = activity;
	}

	@Override
	public String getSdkVersion() {
		return "2.0.6";
	}

	@Override
	public String getChannelName() {
		return "nubia";
	}

	@Override
	public boolean supportsSwitchAccount() {
		return false;
	}

	protected static char[] HEX_DIGITS = {'0', '1', '2', '3',
			'4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * Appends secret to message, with a null message counted as empty, MD5-hashes the UTF-8 bytes
	 * and returns lowercase hex; message "a=1" with secret ":5:k" hashes "a=1:5:k". An unsupported
	 * charset is rethrown as SignatureException.
	 */
	public String buildSign(String message, String secret)
			throws Exception {

		String toMD5 = (message == null ? "" : message) + secret;

		try {
			return md5Hex(encodeString(toMD5, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			throw new SignatureException("MD5签名" + "[content = "
					+ message + "; charset = " + "utf-8" + "]发生异常!", e);
		}
	}

	/**
	 * An empty or null charset falls back to the platform default encoding.
	 */
	private byte[] encodeString(String data, String charset)
			throws UnsupportedEncodingException {
		if (isEmpty(charset))
			return data.getBytes();
		return data.getBytes(charset);
	}

	public boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	private static char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * buildQueryString sorts the signed keys by char code into amount, appId, cp_order_id,
	 * dataTimestamp, number, productDes, product_name, uid, since 'D' sorts before '_'; empty
	 * values drop out, and the secret is ":" + appId + ":" + signKey.
	 */
	private String buildCpOrderSign(String cpOrderId, String productName,
									String number, String price, String uid, String appId, String productDesc, String dataTimestamp, String signKey) {
		Map<String, String> para = new HashMap<String, String>();
		String sign = "";
		try {
			para.put("appId", appId);
			para.put("uid", uid);
			para.put("cp_order_id", cpOrderId);
			para.put("amount", price);
			para.put("product_name", productName);
			para.put("productDes", productDesc);
			para.put("number", number);
			para.put("dataTimestamp", dataTimestamp);

			String prestr = buildQueryString(para);
			System.out.println(prestr);

			sign = buildSign(prestr, ":" + appId + ":" + signKey);
			System.out.println(sign);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign;
	}

	/**
	 * Sorts keys with String.compareTo, skips sign, sign_type and null or empty values, and joins
	 * key=value pairs with '&' without URL-encoding; {b=2, a=1, c=} gives "a=1&b=2".
	 */
	public String buildQueryString(Map<String, String> map) {
		StringBuffer sortParamStr = new StringBuffer();
		boolean firstFlag = true;
		List<String> keys = new ArrayList<String>(map.keySet());
		Collections.sort(keys);
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			if (key.equals("sign") || key.equals("sign_type"))
				continue;

			String value = map.get(key);
			if (value == null || value.length() <= 0)
				continue;

			sortParamStr.append(firstFlag ? "" : "&").append(key).append("=").append(value);
			firstFlag = false;
		}
		return sortParamStr.toString();
	}

	/**
	 * Returns null if MD5 is unavailable, and md5Hex passes that null on.
	 */
	public static byte[] md5Digest(byte[] source) {
		byte[] digest = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(source, 0, source.length);
			digest = md.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return digest;
	}

	public static String md5Hex(byte[] source) {
		byte[] digest = md5Digest(source);
		return digest != null ? toHexString(digest) : null;
	}

	/**
	 * Each byte becomes two lowercase hex digits, high nibble first; masking with 240 and 15 drops
	 * sign extension, so byte -1 gives "ff" and 10 gives "0a".
	 */
	public static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);

		for (int i = 0; i < bytes.length; ++i) {
			sb.append(HEX_CHARS[(bytes[i] & 240) >>> 4]);
			sb.append(HEX_CHARS[bytes[i] & 15]);
		}

		return sb.toString();
	}
}
