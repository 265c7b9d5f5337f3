// Stand-in for the FDSDK aggregate SDK's order parameters (the real SDK cannot be had here).
// Each setter keeps its value under its name, for toString.
package com.firedg.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * toString lists fields in the order their setters were first called; calling a setter again keeps
 * that place but shows the newest value.
 */
public class PayParams {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public String toString() {
        return values.toString();
    }

    public void setBuyNum(int v) { values.put("buyNum", v); }
    public void setCoinNum(int v) { values.put("coinNum", v); }
    public void setExtension(String v) { values.put("extension", v); }
    public void setPrice(int v) { values.put("price", v); }
    public void setRatio(int v) { values.put("ratio", v); }
    public void setProductId(String v) { values.put("productId", v); }
    public void setProductName(String v) { values.put("productName", v); }
    public void setProductDesc(String v) { values.put("productDesc", v); }
    public void setPayNotifyUrl(String v) { values.put("payNotifyUrl", v); }
    public void setRoleId(String v) { values.put("roleId", v); }
    public void setRoleLevel(int v) { values.put("roleLevel", v); }
    public void setRoleName(String v) { values.put("roleName", v); }
    public void setServerId(String v) { values.put("serverId", v); }
    public void setServerName(String v) { values.put("serverName", v); }
    public void setVip(String v) { values.put("vip", v); }
    public void setUnion(String v) { values.put("union", v); }
}
