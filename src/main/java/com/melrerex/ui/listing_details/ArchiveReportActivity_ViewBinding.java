/*
 * Binds the archive screen's progress bar, empty layout, error view, scroll view and archive
 * layout by id, and sets them back to null on unbind. The activity's render and error paths use
 * all five fields. Every lookup is required, so a layout that lacks one of these ids fails at bind
 * time rather than later during rendering.
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.instabug.all.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class ArchiveReportActivity_ViewBinding implements Unbinder {
   private ArchiveReportActivity target;

   /**
    * The search root defaults to the window's decor view, which holds these views only after
    * setContentView.
    */
   public ArchiveReportActivity_ViewBinding(ArchiveReportActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   public ArchiveReportActivity_ViewBinding(ArchiveReportActivity target, View source) {
      this.target = target;
      target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SmoothProgressBar.class);
      target.emptyLinearLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
      target.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
      target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.archiveLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.archiveLayout, "field 'archiveLayout'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      ArchiveReportActivity target = this.target;
      // target is cleared before the fields are nulled, so any later unbind call fails at the
      // check above.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.progressBar = null;
      target.emptyLinearLayout = null;
      target.errorView = null;
      target.scrollView = null;
      target.archiveLayout = null;
   }
}
