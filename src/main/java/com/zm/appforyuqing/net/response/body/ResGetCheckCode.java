/*
 * A response body holding one CheckCode, declared Serializable, with no getter or setter for the
 * code.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.entity.CheckCode;
import com.zm.appforyuqing.net.ResponseBody;

import java.io.Serializable;

public class ResGetCheckCode extends ResponseBody implements Serializable{
    CheckCode verifyCode;
}
