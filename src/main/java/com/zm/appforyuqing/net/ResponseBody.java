/*
 * Empty serializable body type for responses that carry no payload.
 */
package com.zm.appforyuqing.net;

import java.io.Serializable;

public class ResponseBody implements Serializable {


    public ResponseBody() {
    }
}
