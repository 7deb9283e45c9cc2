/*
 * Holds one terms-and-conditions string that stays null until setTncString is called.
 */
package com.bralevo.mopud.infrastructure.response;

public class ShowTnCResponse {
    private String tncString;

    public String getTncString() {
        return tncString;
    }

    public void setTncString(String tncString) {
        this.tncString = tncString;
    }
}
