/*
 * Binds the bottom sheet that manages a favorite's folders. It covers the toolbar, a remove
 * button, a note text with its delete icon, and the folder list with its progress, empty and error
 * views. The constructor writes each view it finds into the fragment's fields, and unbind() nulls
 * the same eight fields. When a field is added or removed, both lists must change together.
 */
package com.melrerex.ui.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

public final class ManageFavoriteFoldersBottomSheetDialogFragment_ViewBinding implements Unbinder {
   private ManageFavoriteFoldersBottomSheetDialogFragment fragment;

   /**
    * All eight lookups are optional, so any view not found under source leaves its field null.
    * Code that uses a field such as noteDeleteIcon must check it for null first.
    */
   public ManageFavoriteFoldersBottomSheetDialogFragment_ViewBinding(ManageFavoriteFoldersBottomSheetDialogFragment target, View source) {
      this.fragment = target;
      target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.removeButton = Utils.findOptionalViewAsType(source, R.id.remove_button, "field 'removeButton'", TextView.class);
      target.noteText = Utils.findOptionalViewAsType(source, R.id.favorite_note_text, "field 'noteText'", TextView.class);
      target.noteDeleteIcon = Utils.findOptionalViewAsType(source, R.id.favorite_note_delete_icon, "field 'noteDeleteIcon'", ImageView.class);
      target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyViewRecyclerView.class);
      target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.emptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
      target.errorView = Utils.findOptionalViewAsType(source, R.id.error_view, "field 'errorView'", ErrorView.class);
   }

   @Override
   public void unbind() {
      ManageFavoriteFoldersBottomSheetDialogFragment target = this.fragment;
      // A null reference means unbind() already ran, and the exception reports the second call.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.fragment = null;
         target.toolbar = null;
         target.removeButton = null;
         target.noteText = null;
         target.noteDeleteIcon = null;
         target.recyclerView = null;
         target.progressBar = null;
         target.emptyView = null;
         target.errorView = null;
      }
   }
}
