// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer, served by no registry): told of
// page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
