/*
 * A response body wrapping a single ShearInfno as info, exposed by a plain getter and setter.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.entity.ShearInfno;
import com.zm.appforyuqing.net.ResponseBody;

public class ResShearInfno extends ResponseBody {

    ShearInfno info;

    public ShearInfno getInfo() {
        return info;
    }

    public void setInfo(ShearInfno info) {
        this.info = info;
    }
}
