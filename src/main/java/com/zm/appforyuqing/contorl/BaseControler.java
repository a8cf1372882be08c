/*
 * Callback with a single error slot; UserCenterBusiness.loginout passes null on success and the
 * NetError on failure.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.net.NetError;

/**
 *  功能说明：控制器基类
 */
public interface BaseControler {
    void controlerGetCheckCode(NetError netError);
}
