package com.zm.appforyuqing.net.response;

import java.io.Serializable;

/**
 * Header of every reply; errorCode "00" (or "0") means success.
 */
public class ResHeader implements Serializable {
    String errorCode;
    String errorMsg;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
