/*
 * Maps the login reply as {"data":{"user":{"id":..,"sessionkey":..,"needsmsverify":n}}}. The
 * session key and user id are read through getData().getUser().
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends QueryResponse {

    private LoginHolder data;

    public LoginHolder getData() {
        return data;
    }

    public void setData(LoginHolder data) {
        this.data = data;
    }

    /**
     * Matches the user key under data.
     */
    public class LoginHolder {
        private LoginDetail user;

        public LoginDetail getUser() {
            return user;
        }

        public void setUser(LoginDetail user) {
            this.user = user;
        }
    }

    public class LoginDetail {
        private String id;
        /**
         * The JSON key sessionkey maps to sessionKey.
         */
        @SerializedName("sessionkey")
        private String sessionKey;
        /**
         * An int read from the needsmsverify key under its own name. It stays 0 when the key is
         * missing.
         */
        private int needsmsverify;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSessionKey() {
            return sessionKey;
        }

        public void setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
        }

        public int getNeedsmsverify() {
            return needsmsverify;
        }

        public void setNeedsmsverify(int needsmsverify) {
            this.needsmsverify = needsmsverify;
        }
    }
}
