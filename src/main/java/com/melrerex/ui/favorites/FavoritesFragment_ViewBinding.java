/*
 * Fills the favorites fragment's app bar, toolbar, progress bar and fragment container fields from
 * a root view, and clears them again on unbind(). Each binding can be unbound only once.
 */
package com.melrerex.ui.favorites;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melrerex.androidapp.R;

public final class FavoritesFragment_ViewBinding implements Unbinder {
   private FavoritesFragment fragment;

   /**
    * The lookups are optional, so an id absent under source gives a null field. For example, a
    * layout with no app bar leaves appBarLayout null.
    */
   public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
      this.fragment = target;
      target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
      target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.fragmentLayout = Utils.findOptionalViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
   }

   @Override
   public void unbind() {
      FavoritesFragment target = this.fragment;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing this reference first is what makes a repeated unbind() reach the exception
         // above.
         this.fragment = null;
         target.appBarLayout = null;
         target.toolbar = null;
         target.progressBar = null;
         target.fragmentLayout = null;
      }
   }
}
