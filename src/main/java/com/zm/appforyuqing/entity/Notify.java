/*
 * Serializable pair of a title and an image URL string, readable through getters only.
 */
package com.zm.appforyuqing.entity;

import java.io.Serializable;

public class Notify implements Serializable {
    String title;
    String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
