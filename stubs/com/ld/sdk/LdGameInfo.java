package com.ld.sdk;

/** Stand-in for the LD SDK (not the real SDK): the role a game reports on entering. */
public class LdGameInfo {
    public String uid, serverId, serverName, roleId, roleName, roleType, level, money, partyName;
}
