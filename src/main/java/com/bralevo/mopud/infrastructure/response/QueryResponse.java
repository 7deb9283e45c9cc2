package com.bralevo.mopud.infrastructure.response;

/**
 * Base of every server answer: {"responsestatus": int, "responsemsg": "...", "data": {...}}.
 * 1 is success, 98 an invalid session; any other status comes with a message to show.
 */
public class QueryResponse {

    private int responsestatus;
    private String responsemsg;

    public int getResponsestatus() {
        return responsestatus;
    }

    public void setResponsestatus(int responsestatus) {
        this.responsestatus = responsestatus;
    }

    public String getResponsemsg() {
        return responsemsg;
    }

    public void setResponsemsg(String responsemsg) {
        this.responsemsg = responsemsg;
    }
}
