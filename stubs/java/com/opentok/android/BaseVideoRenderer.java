/*
 * Stand-in for the OpenTok Android SDK's video session (com.opentok.android), which needs the OpenTok
 * cloud: what draws a publisher's or subscriber's video into a view.
 */
package com.opentok.android;

import android.view.View;

public abstract class BaseVideoRenderer {

    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";

    public abstract void setStyle(String key, String value);

    public abstract View getView();
}
