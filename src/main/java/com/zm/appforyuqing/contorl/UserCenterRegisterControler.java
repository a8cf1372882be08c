/*
 * Registration callback that carries only an error; commitRegister passes null when the request
 * succeeds.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.net.NetError;

public interface UserCenterRegisterControler {
    void controlerUserRegister(NetError netError);
}
