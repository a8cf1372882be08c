/*
 * Holds a registration id, build number and version passed to the one constructor; with no setters
 * or getters, the values stay as built.
 */
package com.zm.appforyuqing.net.reqest;

import java.io.Serializable;

public class ReqRegisterDivce implements Serializable {
    String registrationId;
    String buildNumber;
    String version;

    public ReqRegisterDivce(String registrationId, String buildNumber, String version) {
        this.registrationId = registrationId;
        this.buildNumber = buildNumber;
        this.version = version;
    }
}
