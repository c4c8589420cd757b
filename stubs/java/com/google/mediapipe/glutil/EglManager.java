// Stand-in for MediaPipe (com.google.mediapipe, no published framework AAR): holds the EGL
// context that the app shares with the graph.
package com.google.mediapipe.glutil;

import android.opengl.EGL14;
import android.opengl.EGLContext;

public class EglManager {
    private final EGLContext context;

    /** parentContext is the app's EGLContext (android.opengl) or null. */
    public EglManager(Object parentContext) {
        this.context = parentContext instanceof EGLContext ? (EGLContext) parentContext : EGL14.EGL_NO_CONTEXT;
    }

    public EGLContext getContext() {
        return context;
    }

    public long getNativeContext() {
        return context == EGL14.EGL_NO_CONTEXT ? 0L : context.getNativeHandle();
    }
}
