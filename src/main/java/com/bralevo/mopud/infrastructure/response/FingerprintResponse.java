/*
 * Immutable outcome of a fingerprint step: a message, one of four result kinds and an int id, all
 * set once in the constructor.
 */
package com.bralevo.mopud.infrastructure.response;

public class FingerprintResponse {

    private String responseMessage;

    private FingerprintResponseType responseType;

    private int returnId;

    public FingerprintResponse(String responseMessage, FingerprintResponseType responseType, int returnId) {
        this.responseMessage = responseMessage;
        this.responseType = responseType;
        this.returnId = returnId;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public FingerprintResponseType getResponseType() {
        return responseType;
    }

    public int getReturnId() {
        return returnId;
    }

    /**
     * Four outcomes: HELP, ERROR, FAILED and SUCCESS. Callers branch on getResponseType.
     */
    public enum FingerprintResponseType {
        HELP,
        ERROR,
        FAILED,
        SUCCESS
    }
}
