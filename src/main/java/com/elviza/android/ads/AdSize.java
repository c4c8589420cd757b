package com.elviza.android.ads;

/**
 * A banner slot's size in dp. The named sizes print as their names (for example "BANNER_320_50"),
 * which is the form the ad server and the per-size caches use; any other size prints as "WxH".
 */
public class AdSize {

    public static final AdSize BANNER_320_50 = new AdSize(320, 50, "BANNER_320_50");
    public static final AdSize MEDIUM_RECTANGLE_300_250 = new AdSize(300, 250, "MEDIUM_RECTANGLE_300_250");
    public static final AdSize LEADERBOARD_728_90 = new AdSize(728, 90, "LEADERBOARD_728_90");
    public static final AdSize NATIVE = new AdSize(0, 0, "NATIVE");

    private final int width;
    private final int height;
    private final String name;

    public AdSize(int width, int height) {
        this(width, height, null);
    }

    private AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdSize)) return false;
        return toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        if (name != null) {
            return name;
        }
        if (width == 320 && height == 50) return BANNER_320_50.name;
        if (width == 300 && height == 250) return MEDIUM_RECTANGLE_300_250.name;
        if (width == 728 && height == 90) return LEADERBOARD_728_90.name;
        return width + "x" + height;
    }
}
