/*
 * Callback that hands over a ResUpdataApp response body directly and has no error argument.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.net.response.body.ResUpdataApp;

public interface UpdataAppControler {
    void controlerUpDateApp(ResUpdataApp resUpdataApp);
}
