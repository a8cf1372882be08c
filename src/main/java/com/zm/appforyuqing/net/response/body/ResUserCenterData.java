/*
 * A response body wrapping one UserCenterData under the field name personalCenter. It stays null
 * until it is set.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.entity.UserCenterData;
import com.zm.appforyuqing.net.ResponseBody;

public class ResUserCenterData extends ResponseBody {
    UserCenterData personalCenter;

    public UserCenterData getPersonalCenter() {
        return personalCenter;
    }

    public void setPersonalCenter(UserCenterData personalCenter) {
        this.personalCenter = personalCenter;
    }
}
