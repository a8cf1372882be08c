package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.net.ResponseBody;

/**
 * Reply body of the device registration: the ids the app stores under DeviceConstant's names.
 */
public class ResRegisterDivce extends ResponseBody {
    String appId;
    String sercretKey;
    String deviceId;

    public String getAppId() {
        return appId;
    }

    public String getSercretKey() {
        return sercretKey;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
