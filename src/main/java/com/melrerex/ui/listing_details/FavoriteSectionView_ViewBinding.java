/*
 * Binds FavoriteSectionView's header, note and folder views using optional lookups, and sets all
 * seven fields back to null on unbind. Any id missing from the view leaves its field null instead
 * of throwing, so code that uses these fields has to allow for null.
 */
package com.melrerex.ui.listing_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.nex3z.flowlayout.FlowLayout;

public final class FavoriteSectionView_ViewBinding implements Unbinder {
   private FavoriteSectionView target;

   /**
    * The view is its own search root, so it finds its children only after they have been inflated
    * into it.
    */
   public FavoriteSectionView_ViewBinding(FavoriteSectionView target) {
      this(target, target);
   }

   public FavoriteSectionView_ViewBinding(FavoriteSectionView target, View source) {
      this.target = target;
      // An optional lookup returns null for a missing id, but it still throws if the found view
      // has a different type.
      target.heroHeader = Utils.findOptionalViewAsType(source, R.id.hero_header, "field 'heroHeader'", TextView.class);
      target.noteLayout = Utils.findOptionalViewAsType(source, R.id.favorite_note_layout, "field 'noteLayout'", RelativeLayout.class);
      target.noteText = Utils.findOptionalViewAsType(source, R.id.favorite_note_text, "field 'noteText'", TextView.class);
      target.noteDeleteIcon = Utils.findOptionalViewAsType(source, R.id.favorite_note_delete_icon, "field 'noteDeleteIcon'", ImageView.class);
      target.foldersLayout = Utils.findOptionalViewAsType(source, R.id.folders_layout, "field 'foldersLayout'", FlowLayout.class);
      target.foldersEditButton = Utils.findOptionalViewAsType(source, R.id.folders_edit_button, "field 'foldersEditButton'", TextView.class);
      target.foldersDeleteButton = Utils.findOptionalViewAsType(source, R.id.folders_delete_button, "field 'foldersDeleteButton'", TextView.class);
   }

   @Override
   public void unbind() {
      FavoriteSectionView target = this.target;
      // The first unbind clears target, so calling unbind again throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.heroHeader = null;
      target.noteLayout = null;
      target.noteText = null;
      target.noteDeleteIcon = null;
      target.foldersLayout = null;
      target.foldersEditButton = null;
      target.foldersDeleteButton = null;
   }
}
