/*
 * Session options that make the OpenTok session render through texture views.
 */
package com.melrerex.ui.liveevents.streaming

import com.opentok.android.Session

internal class TextureSessionOptions : Session.SessionOptions() {

    override fun useTextureViews(): Boolean {
        return true
    }
}
