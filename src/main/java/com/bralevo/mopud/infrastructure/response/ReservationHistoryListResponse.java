/*
 * Holds the user's reservation list, reached through data, then the "reservation" object, then its
 * history array of ReservationHistory records. SerializedName ties short or lower-case JSON keys
 * such as numofppl to readable field names, so the JSON contract lives in those annotations, not
 * in the field names. ReservationHistory alone is static and Serializable and can leave the parsed
 * answer; the two wrappers are plain inner classes. An absent key leaves its field null.
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of request=reservation with a session: {"data":{"reservation":{"history":[...]}}}, the
 * user's reservations.
 */
public class ReservationHistoryListResponse extends QueryResponse {

    private ReservationListHolder data;

    public ReservationListHolder getData() {
        return data;
    }

    public void setData(ReservationListHolder data) {
        this.data = data;
    }

    public class ReservationListHolder {
        /**
         * The JSON key is "reservation" while the field and accessors say reservationList; the
         * field can be renamed freely, but changing the annotation breaks parsing.
         */
        @SerializedName("reservation")
        private ReservationListInfo reservationList;

        public ReservationListInfo getReservationList() {
            return reservationList;
        }

        public void setReservationList(ReservationListInfo reservationList) {
            this.reservationList = reservationList;
        }
    }

    public class ReservationListInfo {
        /**
         * Unannotated, so the field name itself must stay "history" to match the JSON; null when
         * the key is absent.
         */
        private List<ReservationHistory> history;

        public List<ReservationHistory> getHistory() {
            return history;
        }

        public void setHistory(List<ReservationHistory> history) {
            this.history = history;
        }
    }

    /**
     * One reservation, put in a Bundle as "History", so it is static and Serializable. time is
     * "yyyy-MM-dd HH:mm:ss"; outletId matches OutletListResponse.Outlet.getId().
     */
    public static class ReservationHistory implements Serializable {
        /**
         * Filled from the JSON key "id"; the Java name can change as long as the annotation stays.
         */
        @SerializedName("id")
        private String reservationId;
        @SerializedName("outletid")
        private String outletId;
        private String title;
        @SerializedName("firstname")
        private String firstName;
        @SerializedName("lastname")
        private String lastName;
        @SerializedName("countrycode")
        private String countryCode;
        /**
         * phone, email, time, remarks and status carry no annotation, so their field names are the
         * JSON keys themselves.
         */
        private String phone;
        private String email;
        private String time;
        /**
         * Read from "numofppl". Holding it as a String lets both 4 and "4" parse, so a caller
         * needing arithmetic must parse it first, e.g. Integer.parseInt("4") gives 4.
         */
        @SerializedName("numofppl")
        private String numberOfPeople;
        private String remarks;
        /**
         * Raw status text from the server; its values are not interpreted here.
         */
        private String status;

        public String getReservationId() {
            return reservationId;
        }

        public void setReservationId(String reservationId) {
            this.reservationId = reservationId;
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

        /**
         * A number as text; the JSON value may be a number or a string.
         */
        public String getNumberOfPeople() {
            return numberOfPeople;
        }

        public void setNumberOfPeople(String numberOfPeople) {
            this.numberOfPeople = numberOfPeople;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
