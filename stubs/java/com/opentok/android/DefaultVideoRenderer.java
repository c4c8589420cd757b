/*
 * Stand-in for the OpenTok Android SDK's video session (com.opentok.android), which needs the OpenTok
 * cloud: the default renderer, a plain black view. No video frames reach it here.
 */
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

class DefaultVideoRenderer extends BaseVideoRenderer {

    private final View view;

    DefaultVideoRenderer(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.BLACK);
    }

    /** Scaling (fill or fit) applies to video frames; the plain view shows none. */
    @Override
    public void setStyle(String key, String value) {
    }

    @Override
    public View getView() {
        return view;
    }
}
