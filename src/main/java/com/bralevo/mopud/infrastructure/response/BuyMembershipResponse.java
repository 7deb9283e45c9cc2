/*
 * Reply type of ServerAPI.buyMembership, carrying the inherited QueryResponse fields plus a nested
 * data object.
 */
package com.bralevo.mopud.infrastructure.response;

public class BuyMembershipResponse extends QueryResponse {

    private BuyMembershipDetail data;

    public BuyMembershipDetail getData() {
        return data;
    }

    public void setData(BuyMembershipDetail data) {
        this.data = data;
    }

    /**
     * Holds the welcomeMessage and status strings found under data. Both stay null when the reply
     * omits them.
     */
    public class BuyMembershipDetail {
        private String welcomeMessage;
        private String status;

        public String getWelcomeMessage() {
            return welcomeMessage;
        }

        public void setWelcomeMessage(String welcomeMessage) {
            this.welcomeMessage = welcomeMessage;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

}
