/*
 * Holds an id, a type string and an untyped data payload for a clicked message, fixed at
 * construction. Because Data is an Object, readers must cast it.
 */
package com.bralevo.mopud.infrastructure.response;

public class MessageClickedResponse {

    private String Id;
    private Object Data;

    private String Type;

    public MessageClickedResponse(String id, Object data, String type) {
        this.Id = id;
        this.Data = data;
        this.Type = type;
    }

    public String getId() {
        return Id;
    }

    public Object getData() {
        return Data;
    }

    public String getType() {
        return Type;
    }
}
