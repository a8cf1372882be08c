/*
 * Callback that hands over a whole ResSystemConfig response body and has no error argument.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.net.response.body.ResSystemConfig;

public interface SystemConfigContorler {

    void controlerSystemConfig(ResSystemConfig resSystemConfig);
}
