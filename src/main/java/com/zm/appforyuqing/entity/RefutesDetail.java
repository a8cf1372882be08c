/*
 * Serializable record of a title, a publish time and a content body, all strings, read through
 * getters only.
 */
package com.zm.appforyuqing.entity;

import java.io.Serializable;

public class RefutesDetail implements Serializable {
    String title;
    String publishTime;
    String content;

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }
}
