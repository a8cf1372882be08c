/*
 * Receives user-center data or a NetError; getUserCenterData passes null for whichever one does
 * not apply.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.entity.UserCenterData;
import com.zm.appforyuqing.net.NetError;

public interface UserCenterDataControler {
    void controlerUserCenterdata(UserCenterData userCenterData, NetError netError);
}
