package cn.welmefen.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Reads this build's channel settings from the manifest's meta-data.
 */
public class MetaDataUtil {
	private Bundle metaData(Context context) {
		try {
			Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return bundle != null ? bundle : new Bundle();
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}

	/** A value as text, "" when absent; numbers that aapt stored as such come back as text too. */
	public String getString(Context context, String key) {
		Object value = metaData(context).get(key);
		return value == null ? "" : String.valueOf(value);
	}

	public int getAppId(Context context) {
		String value = getString(context, "APP_ID");
		return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
	}

	public String getAppKey(Context context) {
		return getString(context, "APP_KEY");
	}

	public String getSignKey(Context context) {
		return getString(context, "SIGN_KEY");
	}

	public String getCpId(Context context) {
		return getString(context, "CP_ID");
	}

	public String getChannelAppId(Context context) {
		return getString(context, "CHANNEL_APP_ID");
	}

	/** {key, secret}, or null when either is missing. */
	public String[] getKeyAndSecret(Context context) {
		String key = getString(context, "API_KEY");
		String secret = getString(context, "API_SECRET");
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret)) {
			return null;
		}
		return new String[]{key, secret};
	}

	public String getQqAppKey(Context context) {
		return getString(context, "QQ_APP_KEY");
	}

	/** The WeChat settings, comma separated in the meta-data: [3] is the WeChat app key. */
	public String[] getWxConfig(Context context) {
		return getString(context, "WX_CONFIG").split(",");
	}

	public String getZoneId(Context context) {
		return getString(context, "ZONE_ID");
	}

	public String getPayZoneId(Context context) {
		return getString(context, "PAY_ZONE_ID");
	}

	public String getPid(Context context) {
		return getString(context, "PID");
	}
}
