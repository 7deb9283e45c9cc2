/*
 * Holds the membership-transfer answer: data, then transfermembership, which carries a result flag
 * and a message. The transport status comes from QueryResponse; result is a second flag inside
 * data, apart from responsestatus.
 */
package com.bralevo.mopud.infrastructure.response;

/**
 * Answer of transfermembership: data.transfermembership tells whether the transfer was made, with
 * a message either way.
 */
public class TransferMembershipResponse extends QueryResponse {

    private TransferMembershipHolder data;

    public TransferMembershipHolder getData() {
        return data;
    }

    public void setData(TransferMembershipHolder data) {
        this.data = data;
    }

    public class TransferMembershipHolder {
        private TransferMembershipDetail transfermembership;

        public TransferMembershipDetail getTransfermembership() {
            return transfermembership;
        }

        public void setTransfermembership(TransferMembershipDetail transfermembership) {
            this.transfermembership = transfermembership;
        }
    }

    public class TransferMembershipDetail {
        /**
         * A primitive boolean, so a missing "result" key reads as false, the same as a refused
         * transfer.
         */
        private boolean result;
        private String msg;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
