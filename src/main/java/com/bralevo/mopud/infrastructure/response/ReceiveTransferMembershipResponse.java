/*
 * Holds the parsed reply to a membership transfer. The payload is reached as
 * getData().getTransfermembership(), which holds a result string, a message and a coupontransfer
 * count. An accepted flag sits beside the payload and is written only through setAccepted.
 */
package com.bralevo.mopud.infrastructure.response;

public class ReceiveTransferMembershipResponse extends QueryResponse {

    public class TransferMembershipDetail {

        private String result;
        private String msg;
        /**
         * As a primitive int this reads 0 when never set, so a zero count cannot be told apart
         * from a missing one.
         */
        private int coupontransfer;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCoupontransfer() {
            return coupontransfer;
        }

        public void setCoupontransfer(int coupontransfer) {
            this.coupontransfer = coupontransfer;
        }
    }

    /**
     * Mirrors one nested object so the detail sits one level below data; either level may be null
     * if never set.
     */
    public class ReceiveTransferMembershipHolder {
        private TransferMembershipDetail transfermembership;

        public TransferMembershipDetail getTransfermembership() {
            return transfermembership;
        }

        public void setTransfermembership(TransferMembershipDetail transfermembership) {
            this.transfermembership = transfermembership;
        }
    }

    private ReceiveTransferMembershipHolder data;

    /**
     * This defaults to false until setAccepted is called.
     */
    private boolean isAccpet;

    public ReceiveTransferMembershipHolder getData() {
        return data;
    }

    public void setData(ReceiveTransferMembershipHolder data) {
        this.data = data;
    }

    public boolean isAccepted() {
        return isAccpet;
    }

    public void setAccepted(boolean accepted) {
        this.isAccpet = accepted;
    }
}
