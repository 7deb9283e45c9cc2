/*
 * Maps the message-detail answer with Gson onto a holder and a MessageDetail with nine String
 * fields. type picks the kind of message, and for Custom messages applink decides what url does,
 * with button as the label. The nested classes are inner and not Serializable, so they are built
 * by Gson and read in place, not put in a Bundle.
 */
package com.bralevo.mopud.infrastructure.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of request=messagedetail: {"data":{"messagedetail":{...}}}. Every field is a string and
 * "" stands for "none".
 */
public class MessageDetailResponse extends QueryResponse {

    /**
     * null when the answer has no data object.
     */
    private MessageDetailHolder data;

    public MessageDetailHolder getData() {
        return data;
    }

    public void setData(MessageDetailHolder data) {
        this.data = data;
    }

    /**
     * Only wraps messagedetail, mirroring the JSON nesting.
     */
    public class MessageDetailHolder {
        /**
         * Maps the lower-case JSON key onto the camel-case field.
         */
        @SerializedName("messagedetail")
        private MessageDetail messageDetail;

        public MessageDetail getMessageDetail() {
            return messageDetail;
        }

        public void setMessageDetail(MessageDetail messageDetail) {
            this.messageDetail = messageDetail;
        }
    }

    /**
     * Every field is a String, so a missing key gives null, while an empty value gives "".
     */
    public class MessageDetail {
        /**
         * Message id, the same id that a list entry in MessageResponse carries.
         */
        private String id;
        private String title;
        private String text;
        /**
         * Image reference as text; "" when the message has none.
         */
        private String image;
        /**
         * Push date kept as the raw string from the server; nothing here parses it.
         */
        private String pushdate;
        /**
         * Reservation, Transfer Membership, Auto Renew Membership or Custom.
         */
        private String type;
        /**
         * For Custom messages: "0" no action, "1" open url, "2" dial url.
         */
        private String applink;
        /**
         * The target that applink "1" opens or applink "2" dials; not used when applink is "0".
         */
        private String url;
        /**
         * Label of the action button, "" for none.
         */
        private String button;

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

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPushdate() {
            return pushdate;
        }

        public void setPushdate(String pushdate) {
            this.pushdate = pushdate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getApplink() {
            return applink;
        }

        public void setApplink(String applink) {
            this.applink = applink;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }
    }
}
