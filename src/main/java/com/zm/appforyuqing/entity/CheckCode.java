/*
 * Serializable holder for a single verification code string, package-private only.
 */
package com.zm.appforyuqing.entity;

import java.io.Serializable;

public class CheckCode implements Serializable {
    String verifyCode;

}
