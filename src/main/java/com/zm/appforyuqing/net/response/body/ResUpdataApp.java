/*
 * A response body describing an available Android app update: an int version number, a download
 * URL, notes and an int force-update flag, all with plain accessors.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.net.ResponseBody;

public class ResUpdataApp extends ResponseBody {
    int androidVersionNum;
    String androidUrl;
    String androidNotes;
    /**
     * This flag is an int rather than a boolean. It is 0 when never set, and this class gives no
     * meaning to its values.
     */
    int androidForceUpdate;

    public int getAndroidVersionNum() {
        return androidVersionNum;
    }

    public void setAndroidVersionNum(int androidVersionNum) {
        this.androidVersionNum = androidVersionNum;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getAndroidNotes() {
        return androidNotes;
    }

    public void setAndroidNotes(String androidNotes) {
        this.androidNotes = androidNotes;
    }

    public int getAndroidForceUpdate() {
        return androidForceUpdate;
    }

    public void setAndroidForceUpdate(int androidForceUpdate) {
        this.androidForceUpdate = androidForceUpdate;
    }
}
