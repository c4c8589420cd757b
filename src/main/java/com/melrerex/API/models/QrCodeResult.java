package com.melrerex.API.models;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a scanned QR code (/qrcode/scan): whether the server accepted it, and the text
 * QrDetectorActivity shows either way.
 */
public class QrCodeResult {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public boolean isSuccessful() {
        return "ok".equalsIgnoreCase(status);
    }

    public String getMessage() {
        return message;
    }
}
