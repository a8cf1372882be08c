/*
 * A response body wrapping one RefutesDetail under the field name rumors, with a plain getter and
 * setter.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.entity.RefutesDetail;
import com.zm.appforyuqing.net.ResponseBody;

public class ResRefutesDetail extends ResponseBody {
    RefutesDetail rumors;

    public RefutesDetail getRumors() {
        return rumors;
    }

    public void setRumors(RefutesDetail rumors) {
        this.rumors = rumors;
    }
}
