/*
 * Names one membership card and its recipient, by country code and phone number, for a transfer,
 * along with a fullset flag; all fields are plain with getters and setters.
 */
package com.bralevo.mopud.infrastructure.param;

public class TransferMembershipParam {

    /**
     * The card id (Membership.getId()), not the membership type id.
     */
    private String membershipId;
    /**
     * The recipient is named by dialling code plus phone number, not by user id.
     */
    private String countryCode;
    private String phone;
    /**
     * A primitive boolean, so it stays false until setFullset(true) is called; isFullset follows
     * the JavaBeans naming for boolean getters.
     */
    private boolean fullset;

    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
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

    public boolean isFullset() {
        return fullset;
    }

    public void setFullset(boolean fullset) {
        this.fullset = fullset;
    }
}
