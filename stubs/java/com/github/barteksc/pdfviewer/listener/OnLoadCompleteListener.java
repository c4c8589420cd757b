// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer, served by no registry): told of
// a loaded document.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
