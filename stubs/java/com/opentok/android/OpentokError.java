/*
 * Stand-in for the OpenTok Android SDK's video session (com.opentok.android), which needs the OpenTok
 * cloud: an error reported to a session's listener, with the SDK's domain and code.
 */
package com.opentok.android;

public class OpentokError {

    public enum Domain {
        SessionErrorDomain
    }

    public enum ErrorCode {
        ConnectionFailed,
        SessionDisconnected
    }

    protected Domain errorDomain;
    protected ErrorCode errorCode;
    protected String errorMessage;
    protected Exception exception;

    /** An error with its cause (its message is the cause's). */
    public OpentokError(Domain domain, ErrorCode code, Exception exception) {
        this.errorDomain = domain;
        this.errorCode = code;
        this.errorMessage = exception.getMessage();
        this.exception = exception;
    }

    public Domain getErrorDomain() {
        return errorDomain;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return errorMessage;
    }

    public Exception getException() {
        return exception;
    }
}
