/*
 * Serializable record of a link URL, a title, a description and an image URL, all strings, read
 * through getters only.
 */
package com.zm.appforyuqing.entity;

import java.io.Serializable;

public class ShearInfno implements Serializable {
    String url;
    String title;
    String desc;
    String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
