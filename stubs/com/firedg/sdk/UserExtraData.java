// Stand-in for the FDSDK aggregate SDK's role data (the real SDK cannot be had here).
// Each setter keeps its value under its name, for get(name).
package com.firedg.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserExtraData {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String name) {
        return values.get(name);
    }

    public void setDataType(int v) { values.put("dataType", v); }
    public void setRoleID(String v) { values.put("roleID", v); }
    public void setRoleName(String v) { values.put("roleName", v); }
    public void setRoleLevel(String v) { values.put("roleLevel", v); }
    public void setServerID(int v) { values.put("serverID", v); }
    public void setServerName(String v) { values.put("serverName", v); }
    public void setMoneyNum(int v) { values.put("moneyNum", v); }
    public void setUnionName(String v) { values.put("unionName", v); }
    public void setVipLv(int v) { values.put("vipLv", v); }
}
