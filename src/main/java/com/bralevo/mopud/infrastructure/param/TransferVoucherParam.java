package com.bralevo.mopud.infrastructure.param;

import java.io.Serializable;

/**
 * A voucher transfer: the coupon and the recipient's country code and mobile number. Kept in
 * TransferVoucherJob, hence Serializable.
 */
public class TransferVoucherParam implements Serializable {

    private String couponId;
    private String countryCode;
    private String phone;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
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
}
