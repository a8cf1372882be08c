package com.zm.appforyuqing.net.reqest;

import java.io.Serializable;

/**
 * Asks for an SMS code; type "1" is for resetting the password of an existing account.
 */
public class ReqGetCheckCode implements Serializable {
    String phone;
    String type;

    public ReqGetCheckCode(String phone) {
        this.phone = phone;
    }

    public ReqGetCheckCode(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
