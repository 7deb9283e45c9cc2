/*
 * Describes one table booking: who books, at which outlet, when, for how many people and with what
 * remarks, in eleven fields with getters and setters. Being Serializable, it can be stored
 * together with the job that sends it. It declares no serialVersionUID, so Java computes one from
 * the class shape, and adding or removing a field changes that id.
 */
package com.bralevo.mopud.infrastructure.param;

import java.io.Serializable;

/**
 * A table booking at one outlet. time is "yyyyMMddHHmm". Kept in MakeReservationJob, hence
 * Serializable.
 */
public class MakeReservationParam implements Serializable {

    /**
     * Id of the user booking, held as text.
     */
    private String userId;
    /**
     * Id of the outlet the table is booked at.
     */
    private String outletId;
    private String title;
    private String firstName;
    private String lastName;
    private String countryCode;
    private String phone;
    private String email;
    /**
     * Twelve digits: year, month, day, hour and minute, with no seconds; the setter stores the
     * text unchecked.
     */
    private String time;
    /**
     * A primitive int, so it reads 0 until setNumberOfPpl is called, whereas the String fields
     * read null.
     */
    private int numberOfPpl;
    /**
     * Free text from the guest, passed on as given; null when never set.
     */
    private String remarks;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOutletId() {
        return outletId;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNumberOfPpl() {
        return numberOfPpl;
    }

    public void setNumberOfPpl(int numberOfPpl) {
        this.numberOfPpl = numberOfPpl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
