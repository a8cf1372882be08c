/*
 * Serializable row for the refutation list, holding an id, a title and a publish time as strings,
 * with plain getters and setters; RefutesFragment receives lists of these rows in
 * controlRefutesList.
 */
package com.zm.appforyuqing.entity;

import java.io.Serializable;

public class RefutesList implements Serializable {
    String rumorsId;
    String title;
    /**
     * Kept as text as received; nothing here parses it as a date.
     */
    String publishTime;

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getRumorsId() {
        return rumorsId;
    }

    public void setRumorsId(String rumorsId) {
        this.rumorsId = rumorsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
