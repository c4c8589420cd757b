package com.melrerex.ui.pdf_viewer;

/**
 * Stores the class name for PdfViewerViewModel used in
 * com.melrerex.ui.pdf_viewer.PdfViewerViewModelNameProvider.
 */
public final class PdfViewerViewModelName {

  private PdfViewerViewModelName() {
  }

  /**
   * Gets the class name that PdfViewerViewModelNameProvider returns.
   */
  public static String getClassName() {
    // A plain string, so renaming or moving PdfViewerViewModel leaves it stale.
    return "com.melrerex.ui.pdf_viewer.PdfViewerViewModel";
  }
}
