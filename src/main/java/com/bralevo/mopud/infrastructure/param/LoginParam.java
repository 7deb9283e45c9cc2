/*
 * Holds the four strings sent for a login (country code, mobile number, password and device id),
 * each with a plain getter and setter and no checks.
 */
package com.bralevo.mopud.infrastructure.param;

public class LoginParam {

    /**
     * The account is named by countryCode together with mobile, not by one login string.
     */
    private String countryCode;
    private String mobile;
    private String password;
    private String deviceId;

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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
