/*
 * Holds what a new account sends: country code and mobile, password, email, first and last name,
 * device id, promotion and an isinfo flag, each with a plain getter and setter and no validation.
 */
package com.bralevo.mopud.infrastructure.param;

public class RegisterParam {

    private String countryCode;
    private String mobile;
    private String password;
    private String email;
    private String firstname;
    private String lastname;
    /**
     * Same device id as the one LoginParam carries at sign-in.
     */
    private String deviceId;
    /**
     * Promotion entered at sign-up, as text; null when not given.
     */
    private String promotion;
    /**
     * A primitive int that reads 0 until set, whereas the other eight fields read null;
     * UpdateInfoParam and GetInfoResponse.UserInfo keep isinfo as a String, so values must be
     * converted between them.
     */
    private int isinfo;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public int getIsinfo() {
        return isinfo;
    }

    public void setIsinfo(int isinfo) {
        this.isinfo = isinfo;
    }
}
