/*
 * Holds what a password change sends: the account's country code and mobile, the current and new
 * passwords, and the session key, as five strings with plain getters and setters.
 */
package com.bralevo.mopud.infrastructure.param;

public class UpdatePasswordParam {

    private String countryCode;
    private String mobile;
    /**
     * The password currently in use, checked against the account named by countryCode and mobile.
     */
    private String password;
    /**
     * The replacement password; nothing here compares it with password or checks its length.
     */
    private String newPassword;
    private String sessionKey;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
