/*
 * Holds sixteen String fields describing a buyer, the chosen membership package and the payment,
 * each read and written only through a getter and setter. Nothing here validates, trims or
 * defaults a value, so any field never set stays null and is sent that way. Callers fill only what
 * the request needs and leave the rest unset.
 */
package com.bralevo.mopud.infrastructure.param;

/**
 * Buyer details for buying a membership, also used to accept (or, with only userId, reject) a
 * membership transfer. birthday is yyyyMMdd.
 */
public class BuyMembershipParam {

    /**
     * Id of the membership concerned, kept as text and never parsed here.
     */
    private String membershipId;
    /**
     * Id of the package picked for that membership, also held as plain text.
     */
    private String packageId;
    /**
     * Id of the user making the request; the only field a rejection needs.
     */
    private String userId;
    private String title;
    private String firstName;
    private String lastName;
    private String province;
    private String country;
    private String address;
    private String postalCode;
    /**
     * The dialling code is kept in its own field, apart from mobileTel and homeTel.
     */
    private String countryCode;
    private String mobileTel;
    private String homeTel;
    /**
     * A birthday on the 5th of March in a given year is written as the four-digit year followed by
     * "0305"; the setter stores whatever string it is given and does not check the format.
     */
    private String birthday;
    private String email;
    /**
     * Payment reference, stored exactly as the setter receives it, with no check on its form.
     */
    private String asiapayRef;

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobileTel() {
        return mobileTel;
    }

    public void setMobileTel(String mobileTel) {
        this.mobileTel = mobileTel;
    }

    public String getHomeTel() {
        return homeTel;
    }

    public void setHomeTel(String homeTel) {
        this.homeTel = homeTel;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAsiapayRef() {
        return asiapayRef;
    }

    public void setAsiapayRef(String asiapayRef) {
        this.asiapayRef = asiapayRef;
    }
}
