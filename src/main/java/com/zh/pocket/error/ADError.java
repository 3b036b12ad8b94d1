/*
 * Ad failures, each with a code and a message.
 */
package com.zh.pocket.error;

public enum ADError {
    REQUEST_FAILED(1001, "ad request failed"),
    UNSUPPORTED_SOURCE(1002, "unsupported ad source"),
    NO_AD_SOURCE(1003, "no ad source"),
    LOAD_FAILED(1004, "ad load failed");

    public final int code;
    public final String message;

    ADError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Joins the code and the message, as in "1004 ad load failed"; LoadADActivity logs it this
        // way.
        return code + " " + message;
    }
}
