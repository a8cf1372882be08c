package com.zm.appforyuqing.net;

/**
 * A failed call: the server's errorCode and errorMsg, or "500" with a local message.
 */
public class NetError {
    String errorCode;
    String errorMsg;

    public NetError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
