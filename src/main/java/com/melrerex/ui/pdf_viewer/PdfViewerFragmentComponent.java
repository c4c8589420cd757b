/*
 * PdfViewerFragmentBase casts its generated component to this to inject PdfViewerFragment once.
 */
package com.melrerex.ui.pdf_viewer;

public interface PdfViewerFragmentComponent {
  void injectPdfViewerFragment(PdfViewerFragment fragment);
}
