/*
 * A response body wrapping a single UserInfo, stored in a field named user.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.entity.UserInfo;
import com.zm.appforyuqing.net.ResponseBody;

public class ResUserInfo extends ResponseBody {
    UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
