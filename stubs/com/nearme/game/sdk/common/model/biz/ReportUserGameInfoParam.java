package com.nearme.game.sdk.common.model.biz;

import java.util.Map;

/** Stand-in for the Oppo game center SDK (not the real SDK): a role report. */
public class ReportUserGameInfoParam {
    public final String roleId;
    public final String roleName;
    public final int roleLevel;
    public final String realmId;
    public final String realmName;

    public ReportUserGameInfoParam(String roleId, String roleName, int roleLevel, String realmId, String realmName,
            String chapter, Map<String, Number> pointValue) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.realmId = realmId;
        this.realmName = realmName;
    }
}
