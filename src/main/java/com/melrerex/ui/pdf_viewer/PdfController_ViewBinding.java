/*
 * Binds PdfController's progress bar, PDF view and error view from the controller's root view.
 * Each lookup is required, so a missing id or a wrong view type fails right away. unbind nulls the
 * three fields and the target reference, and calling it a second time throws
 * IllegalStateException.
 */
package com.melrerex.ui.pdf_viewer;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.melrerex.androidapp.R;
import com.melrerex.ui.view.ErrorView;

public class PdfController_ViewBinding implements Unbinder {
  private PdfController target;

  public PdfController_ViewBinding(PdfController target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
  }

  @Override public void unbind() {
    PdfController target = this.target;
    // The target is cleared right after this check, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.pdfView = null;
    target.errorView = null;
  }
}
