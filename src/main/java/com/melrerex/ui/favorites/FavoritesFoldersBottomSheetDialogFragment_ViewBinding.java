/*
 * Connects the favorite-folders bottom sheet fragment to the views in its layout and disconnects
 * them later. The constructor looks up the toolbar, list, progress bar, empty text and error view
 * under the given root and writes each one into the fragment's fields. unbind() nulls those same
 * fields, so a binding is made once and unbound once.
 */
package com.melrerex.ui.favorites;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

public final class FavoritesFoldersBottomSheetDialogFragment_ViewBinding implements Unbinder {
   private FavoritesFoldersBottomSheetDialogFragment fragment;

   /**
    * Every lookup is optional, so a view missing from the layout leaves its field null instead of
    * failing. Code that uses these fields has to allow for null.
    */
   public FavoritesFoldersBottomSheetDialogFragment_ViewBinding(FavoritesFoldersBottomSheetDialogFragment target, View source) {
      this.fragment = target;
      target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyViewRecyclerView.class);
      target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.emptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
      target.errorView = Utils.findOptionalViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
   }

   @Override
   public void unbind() {
      FavoritesFoldersBottomSheetDialogFragment target = this.fragment;
      // Null here means unbind() already ran, so a second call throws instead of doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.fragment = null;
         target.toolbar = null;
         target.recyclerView = null;
         target.progressBar = null;
         target.emptyView = null;
         target.errorView = null;
      }
   }
}
