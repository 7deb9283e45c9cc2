/*
 * Holds one member's profile as plain text fields plus a membership flag, each behind a getter and
 * setter pair with no checks, trimming or derived values, so whatever is set comes back unchanged.
 */
package com.bralevo.mopud.infrastructure.response.model;

/**
 * The signed-in member's profile as DataSingleton keeps it in the preferences.
 */
public class HotelUserInfo {

    /**
     * Every String field starts null and stays null until its setter runs.
     */
    private String address;
    private String city;
    private String countryCode;
    private String email;
    private String firstname;
    private String id;
    private String lastname;
    private String mobile;
    /**
     * Kept as text, not a boolean, so it can be null or any string at all.
     */
    private String isinfo;
    private String title;
    /**
     * A primitive, so a fresh object reads false until setIsmember(true) is called.
     */
    private boolean ismember;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIsinfo() {
        return isinfo;
    }

    public void setIsinfo(String isinfo) {
        this.isinfo = isinfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * By the JavaBeans is-prefix rule this accessor names the property ismember.
     */
    public boolean isIsmember() {
        return ismember;
    }

    public void setIsmember(boolean ismember) {
        this.ismember = ismember;
    }
}
