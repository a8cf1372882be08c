/*
 * Wraps a single user id, set once by the constructor.
 */
package com.zm.appforyuqing.net.reqest;

import java.io.Serializable;

public class ReqUserQeryInfo implements Serializable {
    String userId;

    public ReqUserQeryInfo(String userId) {
        this.userId = userId;
    }
}
