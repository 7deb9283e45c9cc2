/*
 * Maps the message-list answer with Gson: data.message is an object holding count and a list that
 * is also keyed message, hence the repeated name. Each Message carries id, title, text, push date
 * and a read flag. count comes from the server and is not worked out from the list here.
 */
package com.bralevo.mopud.infrastructure.response;

import java.util.List;

/**
 * Answer of request=message: {"data":{"message":{"count":int,"message":[...]}}}. count is the
 * number of unread messages.
 */
public class MessageResponse extends QueryResponse {

    /**
     * null when the answer has no data object.
     */
    private MessageHolder data;

    public MessageHolder getData() {
        return data;
    }

    public void setData(MessageHolder data) {
        this.data = data;
    }

    /**
     * Wraps the inner message object, mirroring data.message in the JSON.
     */
    public class MessageHolder {
        private MessageList message;

        public MessageList getMessage() {
            return message;
        }

        public void setMessage(MessageList message) {
            this.message = message;
        }
    }

    /**
     * Holds both the unread total and the entries, under the JSON keys count and message.
     */
    public class MessageList {
        /**
         * 0 when the key is absent, since it is a primitive int.
         */
        private int count;
        /**
         * null if the JSON has no list; entries come in the order the server sends them.
         */
        private List<Message> message;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Message> getMessage() {
            return message;
        }

        public void setMessage(List<Message> message) {
            this.message = message;
        }
    }

    public class Message {
        private String id;
        private String title;
        private String text;
        private String pushdate;
        /**
         * false when the key is absent, so such a message counts as unread.
         */
        private boolean read;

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

        public String getPushdate() {
            return pushdate;
        }

        public void setPushdate(String pushdate) {
            this.pushdate = pushdate;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }
    }
}
