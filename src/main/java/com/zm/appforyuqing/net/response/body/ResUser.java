/*
 * A response body wrapping a single User object, exposed by a plain getter and setter.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.net.ResponseBody;

public class ResUser extends ResponseBody {
    User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
