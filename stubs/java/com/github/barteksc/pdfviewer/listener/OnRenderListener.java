// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer, served by no registry): told of
// the first rendering.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
