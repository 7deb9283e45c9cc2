/*
 * Maps the devicecode reply as a three-level path, {"data":{"user":{"devicecode":"..."}}}, so
 * reading it takes getData().getUser().getValue().
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;

public class GenerateDeviceCodeResponse extends QueryResponse {

    private GenerateDeviceCodeDetail data;

    public GenerateDeviceCodeDetail getData() {
        return data;
    }

    public void setData(GenerateDeviceCodeDetail data) {
        this.data = data;
    }

    public class GenerateDeviceCodeDetail {
        private DeviceCode user;

        public DeviceCode getUser() {
            return user;
        }

        public void setUser(DeviceCode user) {
            this.user = user;
        }
    }

    public class DeviceCode {

        /**
         * The JSON key devicecode is bound to the field value; renaming the field is harmless, but
         * changing this annotation stops it being filled.
         */
        @SerializedName("devicecode")
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
