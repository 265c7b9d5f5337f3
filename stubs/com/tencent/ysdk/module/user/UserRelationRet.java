// Stand-in for Tencent YSDK's relation query result (the real SDK cannot be had here).
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
