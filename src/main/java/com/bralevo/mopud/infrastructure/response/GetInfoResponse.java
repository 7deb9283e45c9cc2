/*
 * Maps the JSON of a get-info answer with Gson: data holds user, a UserInfo carrying the member's
 * id, title, names, contact details, address and two flags. It extends QueryResponse and adds only
 * the data payload. Any key missing from the JSON leaves its field null, or false for ismember.
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;

public class GetInfoResponse extends QueryResponse {

    /**
     * null when the answer has no data object.
     */
    private GetInfoHolder data;

    public GetInfoHolder getData() {
        return data;
    }

    public void setData(GetInfoHolder data) {
        this.data = data;
    }

    /**
     * Only wraps user, mirroring the JSON nesting data.user.
     */
    public class GetInfoHolder {
        private UserInfo user;

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }
    }

    /**
     * The member's profile as data.user; DataSingleton.setUserInfo stores it in the preferences.
     */
    public class UserInfo {
        /**
         * Member id as text.
         */
        private String id;
        private String title;
        private String firstname;
        private String lastname;
        /**
         * The JSON key is lower-case "countrycode"; the annotation maps it onto countryCode, while
         * every other field matches its JSON key by name.
         */
        @SerializedName("countrycode")
        private String countryCode;
        private String mobile;
        private String email;
        private String address;
        private String city;
        /**
         * Gson reads a JSON true or false here; if the key is absent it stays false.
         */
        private boolean ismember;
        /**
         * Kept as a String, unlike the boolean ismember beside it.
         */
        private String isinfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        /**
         * JavaBeans-style getter for a boolean named ismember, hence the doubled "Is".
         */
        public boolean isIsmember() {
            return ismember;
        }

        public void setIsmember(boolean ismember) {
            this.ismember = ismember;
        }

        public String getIsinfo() {
            return isinfo;
        }

        public void setIsinfo(String isinfo) {
            this.isinfo = isinfo;
        }
    }
}
