/*
 * Stand-in for the AppLovin MAX SDK, which is not served here: only what the adapter calls, see README.
 */
package com.applovin.mediation;

public class MaxError {

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
