package com.zm.appforyuqing.net.reqest;

import java.io.Serializable;

/**
 * Resets the password of the account of phone, checked by the SMS code.
 */
public class ReqUpdatePassword implements Serializable {
    String phone;
    String verifyCode;
    String password;

    public ReqUpdatePassword(String phone, String verifyCode, String password) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.password = password;
    }
}
