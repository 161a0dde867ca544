/*
 * Holds the fields of one role report as strings, filled once by the constructor and read only
 * through getters. ChannelManager.reportGameAction sends the role id, name, level and getServceId
 * with each action. Nothing here parses or checks any value, so empty or null text passes through
 * to the channel.
 */
package cn.welmefen.common.entry;

/**
 * The role data of a role report, as text.
 */
public class SdkExtendData {
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String servceId;
	private String servceName;
	private String partyname;
	private String profession;
	/**
	 * Times stay as the text given; no format is enforced.
	 */
	private String roleCTime;
	private String roleLevelMTime;
	private String vipLevel;

	public SdkExtendData(String roleId, String roleName, String roleLevel, String servceId, String servceName,
			String partyname, String profession, String roleCTime, String roleLevelMTime, String vipLevel) {
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.servceId = servceId;
		this.servceName = servceName;
		this.partyname = partyname;
		this.profession = profession;
		this.roleCTime = roleCTime;
		this.roleLevelMTime = roleLevelMTime;
		this.vipLevel = vipLevel;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getServceId() {
		return servceId;
	}

	public String getServceName() {
		return servceName;
	}

	public String getPartyname() {
		return partyname;
	}

	public String getProfession() {
		return profession;
	}

	public String getRoleCTime() {
		return roleCTime;
	}

	public String getRoleLevelMTime() {
		return roleLevelMTime;
	}

	public String getVipLevel() {
		return vipLevel;
	}
}
