/*
 * Carries a member's editable profile together with the password and session key for a profile
 * update, as eleven String fields, each with a getter and setter and no checks. Most fields share
 * their names with GetInfoResponse.UserInfo (address, city, countryCode, email, firstname,
 * lastname, mobile, isinfo), so a form can be filled from one and sent back in the other.
 */
package com.bralevo.mopud.infrastructure.param;

public class UpdateInfoParam {

    private String address;
    private String city;
    private String country;
    private String countryCode;
    private String email;
    private String firstname;
    private String lastname;
    private String mobile;
    /**
     * Password sent along with the update, stored as given.
     */
    private String password;
    /**
     * A String here, like UserInfo.isinfo, so a value read from UserInfo can be copied straight
     * in; RegisterParam keeps the same flag as an int.
     */
    private String isinfo;
    /**
     * The session key travels inside this param, not in a separate SessionParam.
     */
    private String sessionKey;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public String getIsinfo() {
        return isinfo;
    }

    public void setIsinfo(String isinfo) {
        this.isinfo = isinfo;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
