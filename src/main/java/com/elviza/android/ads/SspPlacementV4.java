/*
 * Plain data holder for one placement: its id, a type string and an optional width and height,
 * with value equality over all four fields and a readable toString.
 */
package com.elviza.android.ads;

import java.util.Objects;

public class SspPlacementV4 {
    public String placementId;
    public String type;
    /**
     * Boxed Integer, so width and height may be null; Objects.equals and Objects.hash treat two
     * nulls as equal.
     */
    public Integer width;
    public Integer height;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SspPlacementV4 that = (SspPlacementV4) obj;
        return Objects.equals(placementId, that.placementId) &&
                Objects.equals(type, that.type) &&
                Objects.equals(width, that.width) &&
                Objects.equals(height, that.height);
    }

    @Override
    public int hashCode() {
        return Objects.hash(placementId, type, width, height);
    }

    @Override
    public String toString() {
        return "SspPlacementV4{" +
                "placementId='" + placementId + '\'' +
                ", type='" + type + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
