/*
 * Binds the listings_map_2 layout, whose root must be a WindowInsetsFrameLayout. The inflate
 * overloads build the hierarchy and pass its root to bind. bind resolves nine required children in
 * the order of the constructor's parameters and builds the binding. A missing child aborts with a
 * NullPointerException naming its resource, and no partial binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.listings.listmap.ListingsBarView;
import com.melrerex.ui.view.ErrorView;

public final class ListingsMapBinding implements ViewBinding {
  @NonNull private final WindowInsetsFrameLayout rootView;

  /**
   * Resolved from the ID listingsSearchField.
   */
  @NonNull public final EditText searchField;

  /**
   * Resolved from the ID recyclerView.
   */
  @NonNull public final RecyclerView listingsList;

  @NonNull public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Resolved from the ID listingsContentLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ListingsBarView listingsBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView mapToggleIcon;

  /**
   * The parameter order differs from the field declaration order, and bind's final call follows
   * this order.
   */
  private ListingsMapBinding(@NonNull WindowInsetsFrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout contentLayout, @NonNull ErrorView errorView,
      @NonNull ListingsBarView listingsBar, @NonNull ProgressBar progressBar,
      @NonNull ImageView mapToggleIcon, @NonNull EditText searchField,
      @NonNull RecyclerView listingsList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.listingsBar = listingsBar;
    this.progressBar = progressBar;
    this.mapToggleIcon = mapToggleIcon;
    this.searchField = searchField;
    this.listingsList = listingsList;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root passed to bind, typed as the layout's root class.
   */
  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root itself and not the parent.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.listings_map_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingsMapBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the throw with id naming that view, and every lookup after it is
    // skipped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.listingsContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.listingsBar;
      ListingsBarView listingsBar = ViewBindings.findChildViewById(rootView, id);
      if (listingsBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mapToggleIcon;
      ImageView mapToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapToggleIcon == null) {
        break missingId;
      }

      id = R.id.listingsSearchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView listingsList = ViewBindings.findChildViewById(rootView, id);
      if (listingsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any other root class, and it runs only after all
      // nine lookups have succeeded.
      return new ListingsMapBinding((WindowInsetsFrameLayout) rootView, appBar, contentLayout,
          errorView, listingsBar, progressBar, mapToggleIcon, searchField, listingsList, toolbar);
    }
    // getResourceName gives the package:type/name form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
