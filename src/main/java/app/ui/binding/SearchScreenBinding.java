/*
 * Binds a search_screen layout under a LinearLayout root and exposes twenty-one child views as
 * final fields. bind resolves eighteen of them by id in a fixed order, stopping at the first one
 * missing and reporting its resource name. The private constructor stores those eighteen, then
 * looks up the other three itself: abaHowLayout, queryEditText and clearButton, each through
 * Objects.requireNonNull. A returned binding therefore always has all twenty-one views. The two
 * sets of lookups word a missing view differently in the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchScreenBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Fields from layout through toolbar are filled from bind's lookups; the last three are filled
    * by the constructor's own lookups.
    */
   @NonNull
   public final ConstraintLayout layout;

   @NonNull
   public final ImageView image;

   @NonNull
   public final TextView title;

   @NonNull
   public final ErrorView errorView;

   @NonNull
   public final TextView message;

   @NonNull
   public final TextView subtitle;

   /**
    * button is typed as TextView, so any TextView, Button subclasses included, passes the cast in
    * bind.
    */
   @NonNull
   public final TextView button;

   @NonNull
   public final TextView footer;

   /**
    * The three overlays and the two dividers are plain View fields, so no cast limits their class.
    */
   @NonNull
   public final View loadingOverlay;

   @NonNull
   public final View emptyOverlay;

   @NonNull
   public final View errorOverlay;

   @NonNull
   public final View dividerTop;

   @NonNull
   public final View dividerBottom;

   @NonNull
   public final ProgressBar progress;

   @NonNull
   public final MaterialAutoCompleteTextView searchField;

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final EmptyViewRecyclerView recyclerView;

   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * These three use fully qualified types and are never passed in from bind.
    */
   @NonNull
   public final android.widget.LinearLayout abaHowLayout;

   @NonNull
   public final com.google.android.material.textfield.TextInputEditText queryEditText;

   @NonNull
   public final com.google.android.material.button.MaterialButton clearButton;

   /**
    * The constructor copies the eighteen views from bind, then fetches three more from rootView.
    * The order of those three decides which one is reported when several are missing.
    */
   private SearchScreenBinding(@NonNull LinearLayout rootView,
       @NonNull ConstraintLayout layout, @NonNull ImageView image, @NonNull TextView title,
       @NonNull ErrorView errorView, @NonNull TextView message, @NonNull TextView subtitle,
       @NonNull TextView button, @NonNull TextView footer, @NonNull View loadingOverlay,
       @NonNull View emptyOverlay, @NonNull View errorOverlay, @NonNull View dividerTop,
       @NonNull View dividerBottom, @NonNull ProgressBar progress,
       @NonNull MaterialAutoCompleteTextView searchField, @NonNull FrameLayout container,
       @NonNull EmptyViewRecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.layout = layout;
      this.image = image;
      this.title = title;
      this.errorView = errorView;
      this.message = message;
      this.subtitle = subtitle;
      this.button = button;
      this.footer = footer;
      this.loadingOverlay = loadingOverlay;
      this.emptyOverlay = emptyOverlay;
      this.errorOverlay = errorOverlay;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
      this.progress = progress;
      this.searchField = searchField;
      this.container = container;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
       // requireNonNull throws NullPointerException with this literal text, e.g. Missing required
       // view with ID: abaHowLayout, not the resource name that bind produces. A view of the wrong
       // class under the id throws ClassCastException on assignment.
       this.abaHowLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.abaHowLayout),
               "Missing required view with ID: abaHowLayout");
       this.queryEditText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.queryEditText),
               "Missing required view with ID: queryEditText");
       this.clearButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.clearButton),
               "Missing required view with ID: clearButton");
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // The covariant return gives callers the LinearLayout type without a cast.
      return rootView;
   }

   @NonNull
   public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
      return inflateAttached(inflater, null, false);
   }

   @NonNull
   public static SearchScreenBinding inflateAttached(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated detached, so the returned root is the LinearLayout, not the parent.
      // attachToParent true requires a non-null parent for addView.
      View root = inflater.inflate(R.layout.search_screen, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SearchScreenBinding bind(@NonNull View rootView) {
      int id;
      // For example, if layout and image resolve but R.id.screen_title is missing, id equals
      // R.id.screen_title at the break. The later lookups, including the constructor's three,
      // never run.
      missingId: {
        id = R.id.layout;
        ConstraintLayout layout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (layout == null) {
          break missingId;
        }

        id = R.id.image;
        ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        id = R.id.screen_title;
        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.error_view;
        ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (errorView == null) {
          break missingId;
        }

        id = R.id.message;
        TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
          break missingId;
        }

        // Several fields map to prefixed ids: subtitle from search_subtitle, footer from
        // search_footer and dividerBottom from search_divider_bottom.
        id = R.id.search_subtitle;
        TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
          break missingId;
        }

        id = R.id.button;
        TextView button = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingId;
        }

        id = R.id.search_footer;
        TextView footer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
          break missingId;
        }

        id = R.id.loading_overlay;
        View loadingOverlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (loadingOverlay == null) {
          break missingId;
        }

        id = R.id.empty_overlay;
        View emptyOverlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (emptyOverlay == null) {
          break missingId;
        }

        id = R.id.error_overlay;
        View errorOverlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (errorOverlay == null) {
          break missingId;
        }

        id = R.id.divider_top;
        View dividerTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) {
          break missingId;
        }

        id = R.id.search_divider_bottom;
        View dividerBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) {
          break missingId;
        }

        id = R.id.progress;
        ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
          break missingId;
        }

        id = R.id.search_field;
        MaterialAutoCompleteTextView searchField = (MaterialAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
            id);
        if (searchField == null) {
          break missingId;
        }

        id = R.id.container;
        FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }

        id = R.id.recycler_view;
        EmptyViewRecyclerView recyclerView = (EmptyViewRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // This is reached only when all eighteen lookups in bind succeed. The constructor can
        // still throw for its own three views.
        return new SearchScreenBinding((LinearLayout) rootView, layout, image, title, errorView,
            message, subtitle, button, footer, loadingOverlay, emptyOverlay, errorOverlay,
            dividerTop, dividerBottom, progress, searchField, container, recyclerView, toolbar);
      }
      // getResourceName turns the stored int into the full resource name used in the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
