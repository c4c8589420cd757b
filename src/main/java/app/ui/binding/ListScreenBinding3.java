/*
 * Binds the list_screen layout, a WindowInsetsFrameLayout root with an app bar, toolbar, header
 * image, title, search input, list, progress bar, error view and content layout. bind checks eight
 * child ids in a fixed order, stops at the first absent one and reports its resource name. Once
 * all are found, it builds the binding. The container field is not looked up: it is the root
 * itself, so container and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ListScreenBinding3 implements ViewBinding {
   @NonNull
   private final WindowInsetsFrameLayout rootView;

   @NonNull
   public final AppBarLayout appBar;

   /**
    * The same object as rootView; bind takes it from the root by cast, not by id lookup.
    */
   @NonNull
   public final WindowInsetsFrameLayout container;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ErrorView errorView;

   @NonNull
   public final ImageView image;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final EmptyViewRecyclerView recyclerView;

   @NonNull
   public final MaterialAutoCompleteTextView searchInput;

   @NonNull
   public final TextView title;

   @NonNull
   public final MaterialToolbar toolbar;

   private ListScreenBinding3(@NonNull WindowInsetsFrameLayout rootView, @NonNull AppBarLayout appBar,
       @NonNull ImageView image, @NonNull TextView title, @NonNull ErrorView errorView,
       @NonNull WindowInsetsFrameLayout container, @NonNull ProgressBar progressBar,
       @NonNull EmptyViewRecyclerView recyclerView, @NonNull MaterialAutoCompleteTextView searchInput,
       @NonNull ConstraintLayout contentLayout, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.image = image;
      this.title = title;
      this.errorView = errorView;
      this.container = container;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.searchInput = searchInput;
      this.contentLayout = contentLayout;
      this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public WindowInsetsFrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
      return ListScreenBinding3.inflate(inflater, null, false);
   }

   @NonNull
   public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot is false, so the layout root is returned and bound even when a parent is
      // given.
      View root = inflater.inflate(R.layout.list_screen, parent, false);
      if (attachToParent) {
         // A null parent with attachToParent true throws NullPointerException.
         parent.addView(root);
      }
      return ListScreenBinding3.bind(root);
   }

   @NonNull
   public static ListScreenBinding3 bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
          break missingId;
        }

        // The image is found under R.id.headerImage.
        id = R.id.headerImage;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.errorView;
        ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView == null) {
          break missingId;
        }

        // The cast runs here, after the first four lookups, so a root of another type fails with
        // ClassCastException only when appBar, headerImage, title and errorView were all found.
        WindowInsetsFrameLayout container = (WindowInsetsFrameLayout) rootView;

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.recyclerView;
        // findChildViewById returns a generic type that is cast on assignment, so a view with this
        // id but of another class throws ClassCastException instead of counting as missing.
        EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.searchInput;
        MaterialAutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
          break missingId;
        }

        id = R.id.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // rootView is passed twice, once as the root and once as container.
        return new ListScreenBinding3((WindowInsetsFrameLayout) rootView, appBar, image, title, errorView, container,
            progressBar, recyclerView, searchInput, contentLayout, toolbar);
      }
      // If searchInput is absent, the six lookups before it succeed, id is left at
      // R.id.searchInput, and the message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
