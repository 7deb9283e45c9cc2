/*
 * Gathers everything a shop sale sends: the buyer's name and contact, the delivery address,
 * remarks, the payment reference and method, the session key and the list of cart lines. All
 * scalar fields are Strings with plain getters and setters and no checks. Cart lines are
 * ProductSaleItem objects collected in itemList. Because the whole object is written into a
 * Bundle, every object reachable from it must be Serializable as well.
 */
package com.bralevo.mopud.infrastructure.param;

import java.io.Serializable;
import java.util.List;

/**
 * A shop sale: the buyer's contact and delivery details, the payment and the cart lines. It travels
 * from the order form to the bill screen in a Bundle, so it and its items are Serializable.
 */
public class ProductSaleParam implements Serializable {
    /**
     * Id of the buying user, held as text.
     */
    private String userId;
    private String title;
    private String lastname;
    private String firstname;
    private String countryCode;
    private String country;
    private String city;
    private String tel;
    private String email;
    private String address;
    private String remarks;
    /**
     * Reference of the payment, stored as given.
     */
    private String paymentRef;
    /**
     * How the buyer pays, as a string; nothing here limits the allowed values.
     */
    private String paymentMethod;
    /**
     * The session key travels inside the sale itself, not in a separate SessionParam.
     */
    private String sessionKey;
    /**
     * The List implementation must itself be Serializable, such as ArrayList; otherwise writing
     * this object into a Bundle throws NotSerializableException.
     */
    private List<ProductSaleItem> itemList;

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

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPaymentRef() {
        return paymentRef;
    }

    public void setPaymentRef(String paymentRef) {
        this.paymentRef = paymentRef;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Returns the stored list itself, not a copy; null if setItemList was never called.
     */
    public List<ProductSaleItem> getItemList() {
        return itemList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up in this param.
     */
    public void setItemList(List<ProductSaleItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * One cart line: product id, unit price and quantity, all as strings.
     */
    public static class ProductSaleItem implements Serializable {
        /**
         * Product id of the line.
         */
        private String id;
        /**
         * Unit price as text, such as "12.50"; any parsing or arithmetic happens in the caller.
         */
        private String price;
        /**
         * Quantity as text: three units are "3", so a line of "12.50" by "3" comes to 37.50 once
         * the caller multiplies.
         */
        private String quantity;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
