/*
 * Receives a UserInfo or a NetError; queryUserInfo sets one and passes null for the other.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.entity.UserInfo;
import com.zm.appforyuqing.net.NetError;

public interface UserCenterUserInfoControler {
    void controlUserInfo(UserInfo userInfo,NetError netError);
}
