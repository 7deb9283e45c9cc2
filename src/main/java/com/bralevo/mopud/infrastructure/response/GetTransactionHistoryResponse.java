/*
 * Maps the pointshistory reply. The outer data object holds a second list also keyed data, plus
 * two balance strings, so the shape is {"data":{"data":[...],"openbalance":..,"lastbalance":..}}.
 * Entries are reached through getData().getTransactionlist().
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetTransactionHistoryResponse extends QueryResponse {

    private TransactionHistoryListHolder data;

    public TransactionHistoryListHolder getData() {
        return data;
    }

    public void setData(TransactionHistoryListHolder data) {
        this.data = data;
    }

    public class TransactionHistoryListHolder {
        /**
         * The inner JSON key is data again, and it is bound to transactionlist. The getter stays
         * null if the key is missing.
         */
        @SerializedName("data")
        private List<TransactionHistory> transactionlist;

        /**
         * Kept as a String, so any arithmetic on it needs parsing by the caller.
         */
        @SerializedName("openbalance")
        private String openBalance;
        /**
         * Kept as a String like openBalance; the two are not compared or checked here.
         */
        @SerializedName("lastbalance")
        private String lastBalance;

        public List<TransactionHistory> getTransactionlist() {
            return transactionlist;
        }

        public void setTransactionlist(List<TransactionHistory> transactionlist) {
            this.transactionlist = transactionlist;
        }

        public String getLastBalance() {
            return lastBalance;
        }

        public void setLastBalance(String lastBalance) {
            this.lastBalance = lastBalance;
        }

        public String getOpenBalance() {
            return openBalance;
        }

        public void setOpenBalance(String openBalance) {
            this.openBalance = openBalance;
        }
    }

    /**
     * Serializable so single entries can be passed through Java serialization. The outer holder is
     * not Serializable.
     */
    public class TransactionHistory implements Serializable {
        /**
         * The JSON key pointstatus maps to pointStatus.
         */
        @SerializedName("pointstatus")
        private String pointStatus;
        /**
         * The JSON key points maps to the field point, and the value is kept as a String.
         */
        @SerializedName("points")
        private String point;
        private String outlet;
        private String time;
        /**
         * The JSON key membershipno maps to membershipNo.
         */
        @SerializedName("membershipno")
        private String membershipNo;

        public String getMembershipNo() {
            return membershipNo;
        }

        public void setMembershipNo(String membershipNo) {
            this.membershipNo = membershipNo;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOutlet() {
            return outlet;
        }

        public void setOutlet(String outlet) {
            this.outlet = outlet;
        }

        public String getPointStatus() {
            return pointStatus;
        }

        public void setPointStatus(String pointStatus) {
            this.pointStatus = pointStatus;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}
