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
        UnknownError(-1),
        ConnectionFailed(1006),
        SessionDisconnected(1010);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getErrorCode() {
            return code;
        }

        public static ErrorCode fromTypeCode(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) return errorCode;
            }
            return UnknownError;
        }
    }

    protected Domain errorDomain;
    protected ErrorCode errorCode;
    protected String errorMessage;
    protected Exception exception;

    public OpentokError(Domain domain, int code, String message) {
        this.errorDomain = domain;
        this.errorCode = ErrorCode.fromTypeCode(code);
        this.errorMessage = message == null ? "(null description)" : message;
    }

    public OpentokError(Domain domain, int code, Exception exception) {
        this(domain, code, exception.getMessage());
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
