/*
 * Carries the reply to a membership redemption: data holds a PIN, a generation-time string and a
 * message, each kept as plain text with no parsing or checks.
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;

public class RedeemMembershipResponse extends QueryResponse {

    public class RedeemMembershipDetail {
        private String pin;

        /**
         * Gson fills this field from the JSON key gentime, so renaming the Java field does not
         * change the wire name.
         */
        @SerializedName("gentime")
        private String genTime;

        private String message;

        public String getPin() {
            return pin;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        public String getGenTime() {
            return genTime;
        }

        public void setGenTime(String genTime) {
            this.genTime = genTime;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }


    /**
     * Null until set; callers reach the PIN through getData().getPin().
     */
    private RedeemMembershipDetail data;

    public RedeemMembershipDetail getData() {
        return data;
    }

    public void setData(RedeemMembershipDetail data) {
        this.data = data;
    }
}
