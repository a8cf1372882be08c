/*
 * Bundles the five sign-up values: nickname, head image, password, phone and verify code. All are
 * fixed by the single constructor and have no accessors.
 */
package com.zm.appforyuqing.net.reqest;

import java.io.Serializable;

public class ReqRegisterUser implements Serializable {
    String nickName;
    String headImg;
    String password;
    String phone;
    String verifyCode;

    public ReqRegisterUser(String nickName, String headImg, String password, String phone, String verifyCode) {
        this.nickName = nickName;
        this.headImg = headImg;
        this.password = password;
        this.phone = phone;
        this.verifyCode = verifyCode;
    }
}
