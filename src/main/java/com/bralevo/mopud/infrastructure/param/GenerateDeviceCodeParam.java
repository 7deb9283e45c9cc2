/*
 * Carries a user id, a session key and a device id as three plain strings for a device-code
 * request, each with a getter and setter and null until set.
 */
package com.bralevo.mopud.infrastructure.param;

public class GenerateDeviceCodeParam {

    private String uid;
    private String sessionKey;
    private String deviceId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
