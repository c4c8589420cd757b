/*
 * Stand-in for the Amazon Publisher Services (APS) SDK (com.amazon.android:aps-sdk; not served here):
 * the size and slot of a bid.
 */
package com.amazon.device.ads;

/** A slot (its UUID) asked for at a size; the video and interstitial slots are its kinds. */
public class DTBAdSize {

    private final int width;
    private final int height;
    private final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getSlotUUID() {
        return slotUUID;
    }

    /** A video slot. */
    public static class DTBVideo extends DTBAdSize {
        public DTBVideo(int playerWidth, int playerHeight, String slotUUID) {
            super(playerWidth, playerHeight, slotUUID);
        }
    }

    /** A full-screen display slot (the SDK sizes it to the screen: 9999x9999). */
    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) {
            super(9999, 9999, slotUUID);
        }
    }
}
