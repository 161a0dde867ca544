package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (not the real SDK): a role report. */
public class VivoRoleInfo {
    final String roleId;
    final String roleLevel;
    final String roleName;
    final String serviceAreaId;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serviceAreaId, String serviceAreaName) {
        this.roleId = roleId;
        this.roleLevel = roleLevel;
        this.roleName = roleName;
        this.serviceAreaId = serviceAreaId;
    }
}
