/*
 * Integer codes 0 to 5 for ad failures, with getErrorDescription giving each a short text for
 * logs.
 */
package com.elviza.android.ads;

/**
 * The error codes that the mediation passes to an ad's listener, and their text for logs.
 */
class ErrorCodes {

    static final int NO_FILL = 0;
    static final int MALFORMED_RESPONSE = 1;
    static final int NETWORK_ERROR = 2;
    static final int INTERNAL_ERROR = 3;
    static final int NON_SECURE = 4;
    static final int TOO_MANY_REQUESTS = 5;

    private ErrorCodes() {}

    static String getErrorDescription(int errorCode) {
        switch (errorCode) {
            case NO_FILL: return "no fill";
            case MALFORMED_RESPONSE: return "malformed response";
            case NETWORK_ERROR: return "network error";
            case INTERNAL_ERROR: return "internal error";
            case NON_SECURE: return "non-secure ad";
            case TOO_MANY_REQUESTS: return "too many requests";
            // Any other code, such as 7, prints as "error 7".
            default: return "error " + errorCode;
        }
    }
}
