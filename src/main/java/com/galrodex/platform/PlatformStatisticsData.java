/*
 * Holds one role's values as public strings that callers set directly. All thirteen start as ""
 * rather than null, so an unset value reads as empty text.
 */
package com.galrodex.platform;

/**
 * The role and statistics values the game sets through PlatformInterface.DealMessage.
 */
public class PlatformStatisticsData {
    public String m_areaID = "";
    public String m_areaName = "";
    public String m_roleID = "";
    public String m_roleName = "";
    public String m_roleLevel = "";
    public String m_roleJob = "";
    public String m_gameGoldBalance = "";
    public String m_rmbVal = "";
    public String m_gameUnionName = "";
    public String m_fightVal = "";
    public String m_vipLv = "";
    public String m_roleCreateTime = "";
    public String m_gender = "";

    /**
     * Puts every one of the thirteen fields back to "", the same state as a new instance.
     */
    public void ClearData() {
        m_areaID = "";
        m_areaName = "";
        m_roleID = "";
        m_roleName = "";
        m_roleLevel = "";
        m_roleJob = "";
        m_gameGoldBalance = "";
        m_rmbVal = "";
        m_gameUnionName = "";
        m_fightVal = "";
        m_vipLv = "";
        m_roleCreateTime = "";
        m_gender = "";
    }
}
