/*
 * Carries the reply to redeeming several vouchers at once: data holds a code, a list of PINs, a
 * generation-time string and a message.
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemMultiVoucherResponse extends QueryResponse {

    public class RedeemMultiVoucherDetail {
        private String code;

        /**
         * Gson reads the JSON key pin into this list, so the key stays singular while the field
         * holds every PIN returned.
         */
        @SerializedName("pin")
        private List<String> pinList;

        @SerializedName("gentime")
        private String genTime;

        private String message;

        public List<String> getPinList() {
            return pinList;
        }

        /**
         * Named setPin, this setter writes pinList, the same field getPinList returns.
         */
        public void setPin(List<String> pin) {
            this.pinList = pin;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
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
     * Null until set, so getData() must be checked before reading any voucher field.
     */
    private RedeemMultiVoucherDetail data;

    public RedeemMultiVoucherDetail getData() {
        return data;
    }

    public void setData(RedeemMultiVoucherDetail data) {
        this.data = data;
    }
}
