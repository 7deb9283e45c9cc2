/*
 * Holds the country code, mobile number and email given to recover a password, as three plain
 * strings with getters and setters and no checks.
 */
package com.bralevo.mopud.infrastructure.param;

public class RecoverPasswordParam {

    private String countryCode;
    private String mobile;
    private String email;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
