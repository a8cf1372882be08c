/*
 * Pairs a phone number with a password for one login attempt; both are set only by the
 * constructor.
 */
package com.zm.appforyuqing.net.reqest;

import java.io.Serializable;

public class ReqUserLogin implements Serializable {
    String phone;
    String password;

    public ReqUserLogin(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
