package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.net.NetError;

/**
 *  功能说明：回调一个true或者false
 */
public interface TrueFalseControl {
    /**
     * modeName tells which request answers. A null netError means success.
     */
    void controlTrueFalse(int modeName,NetError netError);
}
