package cn.welmefen.common.entry;

import org.json.JSONObject;

/**
 * What the channels learn of the logged-in user, shared by all of them.
 */
public class CommonBackLoginInfo {
	private static final CommonBackLoginInfo INSTANCE = new CommonBackLoginInfo();

	public String userId = "";
	public int is_reg_user;
	public int is_realname;
	public boolean isReward;
	public boolean isChangeUser;
	public boolean hasCheck;
	public JSONObject sessionData;

	public static CommonBackLoginInfo getInstance() {
		return INSTANCE;
	}

	public void setSessionData(JSONObject sessionData) {
		this.sessionData = sessionData;
	}
}
