/*
 * Gives typed access to fourteen views of the toolbar_list layout under a WindowInsetsFrameLayout
 * root, among them an AppBarLayout, a MaterialToolbar, a RecyclerView, an EditText, a ProgressBar
 * and an ErrorView. inflate creates the tree and passes it to bind, which finds each view by id in
 * a fixed order, casts it, and fails with the resource name of the first id it cannot find. Every
 * field is a plain view found directly; none of them wraps a nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are made only by bind, because the constructor is private; inflate reaches it through
 * bind too.
 */
public final class ToolbarListBinding implements ViewBinding {
   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final ShapeableImageView avatarImage;

   @NonNull
   public final View dividerView;

   @NonNull
   public final ErrorView errorView;

   @NonNull
   public final ConstraintLayout footerLayout;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final EditText searchInput;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final ImageView closeIcon;

   @NonNull
   public final TextView titleText;

   /**
    * Kept private and exposed through getRoot, which returns the WindowInsetsFrameLayout type
    * rather than a plain View, so callers need no cast.
    */
   @NonNull
   private final WindowInsetsFrameLayout rootLayout;

   /**
    * Receives views that bind has already checked for null; it only stores them.
    */
   private ToolbarListBinding(@NonNull WindowInsetsFrameLayout rootView,
                              @NonNull AppBarLayout appBar, @NonNull ShapeableImageView avatarImage,
                              @NonNull View dividerView, @NonNull ErrorView errorView,
                              @NonNull ConstraintLayout footerLayout, @NonNull ImageView iconImage,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull RecyclerView recyclerView, @NonNull EditText searchInput,
                              @NonNull ProgressBar progressBar, @NonNull TextView subtitleText,
                              @NonNull MaterialToolbar toolbar, @NonNull ImageView closeIcon,
                              @NonNull TextView titleText) {
      this.rootLayout = rootView;
      this.appBar = appBar;
      this.avatarImage = avatarImage;
      this.dividerView = dividerView;
      this.errorView = errorView;
      this.footerLayout = footerLayout;
      this.iconImage = iconImage;
      this.contentLayout = contentLayout;
      this.recyclerView = recyclerView;
      this.searchInput = searchInput;
      this.progressBar = progressBar;
      this.subtitleText = subtitleText;
      this.toolbar = toolbar;
      this.closeIcon = closeIcon;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public WindowInsetsFrameLayout getRoot() {
      return rootLayout;
   }

   @NonNull
   public static ToolbarListBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
         // id must be set before each lookup, because after a break it is the only record of which
         // view was absent, and the error message below is built from it.
         id = R.id.list_title_text;
         // A view found under this id but of another class throws ClassCastException here, not the
         // missing-view error.
         TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.app_bar;
         AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (appBar == null) {
            break missingId;
         }

         // contentLayout is a child found by id, distinct from the WindowInsetsFrameLayout root.
         id = R.id.content_layout;
         ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (contentLayout == null) {
            break missingId;
         }

         id = R.id.error_view;
         ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (errorView == null) {
            break missingId;
         }

         id = R.id.divider;
         // The divider is kept as a plain View, so any view class with this id passes without a
         // cast.
         View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (dividerView == null) {
            break missingId;
         }

         id = R.id.list_icon_image;
         ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (iconImage == null) {
            break missingId;
         }

         id = R.id.search_input;
         EditText searchInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (searchInput == null) {
            break missingId;
         }

         id = R.id.list_subtitle_text;
         TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         id = R.id.avatar_image;
         ShapeableImageView avatarImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (avatarImage == null) {
            break missingId;
         }

         id = R.id.close_icon;
         ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (closeIcon == null) {
            break missingId;
         }

         id = R.id.progress_bar;
         ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         id = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = R.id.toolbar;
         MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         id = R.id.footer_layout;
         ConstraintLayout footerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
         if (footerLayout == null) {
            break missingId;
         }

         // Reached only when all fourteen lookups succeed; the root cast throws ClassCastException
         // if the inflated root is not a WindowInsetsFrameLayout.
         return new ToolbarListBinding((WindowInsetsFrameLayout) rootView, appBar, avatarImage,
             dividerView, errorView, footerLayout, iconImage, contentLayout, recyclerView, searchInput,
             progressBar, subtitleText, toolbar, closeIcon, titleText);
      }
      // getResourceName turns the stored id into its full resource name, so a missing toolbar
      // gives a message ending in id/toolbar rather than a raw number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent and no attachment, the root gets no layout params from its layout_
      // attributes.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false with a parent lets the parent build layout params while leaving the
      // root detached, so the returned view is the layout's own root rather than the parent.
      View root = inflater.inflate(R.layout.toolbar_list, parent, false);
      // A null parent with attachToParent true throws NullPointerException here.
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs on the same root whether or not it was attached, so attaching does not change
      // which views are found.
      return bind(root);
   }
}
