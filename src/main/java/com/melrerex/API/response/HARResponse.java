package com.melrerex.API.response;

/**
 * Plain status reply of the API: {"status": "ok", "message": "..."}. Callers compare status with
 * "ok" (or "up" for the server status) and show or pass on the message. A photo upload's reply, and
 * the edit and matrix link calls, also carry a url (the new photo, the page to open).
 */
public class HARResponse {
    private String status;
    private String message;
    private String url;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
