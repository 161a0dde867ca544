package cn.welmefen.common.util;

import android.text.TextUtils;

import cn.welmefen.common.entry.SdkChargeInfo;

/**
 * The text a pay page shows for a product: its description, or its name when it has none.
 */
public class ProductDescUtil {
	public static String getProductDesc(SdkChargeInfo info) {
		return buildProductDesc(info.getProductName(), info.getDes());
	}

	public static String buildProductDesc(String productName, String des) {
		return TextUtils.isEmpty(des) ? productName : des;
	}
}
