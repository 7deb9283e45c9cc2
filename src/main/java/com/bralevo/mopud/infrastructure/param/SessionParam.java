/*
 * Holds a user id and a session key as two plain strings with getters and setters and no checks.
 */
package com.bralevo.mopud.infrastructure.param;

public class SessionParam {

    private String uid;
    private String sessionKey;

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
}
