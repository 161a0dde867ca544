package net.ouwan.umipay.android.api;

/** Stand-in for the ouwan umipay SDK (not the real SDK): the role a role report is about. */
public class GameRolerInfo {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    @Override
    public String toString() {
        return roleId + " " + roleName + " " + roleLevel + " " + serverId + " " + serverName;
    }
}
