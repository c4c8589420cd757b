/*
 * Binds PdfActivity's frame layout, taken from the window's decor view or from a given root view.
 * findRequiredViewAsType fails if the id is missing or has the wrong type. unbind clears the field
 * and the target reference, and calling it twice throws.
 */
package com.melrerex.ui.pdf_viewer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.melrerex.androidapp.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  public PdfActivity_ViewBinding(PdfActivity target) {
    // The decor view is the whole window, so the frame layout is found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", ChangeHandlerFrameLayout.class);
  }

  @Override public void unbind() {
    PdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
