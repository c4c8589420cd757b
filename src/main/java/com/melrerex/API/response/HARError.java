/*
 * Read-only error details: a status, a numeric code, a message and matrix_url, each exposed
 * through a getter.
 */
package com.melrerex.API.response;

/**
 * Generic error
 */
public class HARError {
    private String status;
    private int code;
    private String message;
    private String matrix_url;

    public int getCode() {
        return code;
    }

    public String getMatrix_url() {
        return matrix_url;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
