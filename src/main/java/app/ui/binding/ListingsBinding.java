/*
 * Binds the listings layout, rooted at a WindowInsetsFrameLayout, to typed fields for its app bar,
 * toolbar, result and status texts, error view, listings bar, progress bar, icon and recycler.
 * Both inflate overloads funnel into bind. bind looks up ten children by ID in a fixed order and
 * throws with the resource name of the first one it cannot find. Only when all ten are found does
 * it cast the root and call the private constructor, so an instance never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.listings.listmap.ListingsBarView;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ListingsBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsFrameLayout rootView;

  @NonNull
  public final TextView resultsText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView statusText;

  /**
   * Looked up with the app_bar ID, the same ID that MainTabsBinding binds. This works because each
   * binding searches only its own root's tree.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final EmptyViewRecyclerView listRecycler;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListingsBarView listingsBar;

  /**
   * Takes the ten views in bind's lookup order. resultsText and statusText are both TextView, so
   * their positions must match bind's call exactly.
   */
  private ListingsBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull com.google.android.material.appbar.AppBarLayout appBar,
      @NonNull TextView resultsText, @NonNull ErrorView errorView,
      @NonNull ListingsBarView listingsBar, @NonNull TextView statusText,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull ProgressBar progressBar, @NonNull EmptyViewRecyclerView listRecycler,
      @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.resultsText = resultsText;
    this.errorView = errorView;
    this.listingsBar = listingsBar;
    this.statusText = statusText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.listRecycler = listRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the WindowInsetsFrameLayout root that bind
    // casts. Attaching, if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.listings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A null result from any lookup breaks out here with id still holding the ID that failed.
    missingId: {
      id = R.id.app_bar;
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.listings_results_text;
      TextView resultsText = ViewBindings.findChildViewById(rootView, id);
      if (resultsText == null) {
        break missingId;
      }

      id = R.id.listings_error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.listings_bar;
      ListingsBarView listingsBar = ViewBindings.findChildViewById(rootView, id);
      if (listingsBar == null) {
        break missingId;
      }

      id = R.id.listings_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.listings_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listings_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.listings_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // EmptyViewRecyclerView is an app view class. A view of another class under this ID causes
      // ClassCastException at this assignment, not the missing-view error.
      id = R.id.listings_recycler;
      EmptyViewRecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong class surfaces as
      // ClassCastException only once every child has been found.
      return new ListingsBinding((WindowInsetsFrameLayout) rootView, appBar, resultsText, errorView,
          listingsBar, statusText, contentLayout, iconImage, progressBar, listRecycler, toolbar);
    }
    // Maps the numeric ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
