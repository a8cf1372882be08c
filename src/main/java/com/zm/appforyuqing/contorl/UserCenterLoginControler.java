/*
 * Login callback: UserCenterBusiness.login sends either the User or the NetError, with the other
 * null.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.net.NetError;

public interface UserCenterLoginControler {
    void controlUserLogin(User user,NetError netError);
}
