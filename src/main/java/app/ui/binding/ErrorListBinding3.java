/*
 * Gives typed access to a list screen whose views cover the empty, error, loading and listing-bar
 * states. Callers either inflate, which delegates to bind, or call bind on a tree they already
 * inflated. bind looks up eight children in a fixed order and throws on the first missing one.
 * Fields are final, so a binding reflects one view tree for its whole life, and getRoot returns
 * the LinearLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.listings.listmap.ListingsBarView;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.error_list_2, whose root must be a LinearLayout. The empty-state texts, error and
 * retry views, listings bar, progress bar and list are all required.
 */
public final class ErrorListBinding3 implements ViewBinding {
  private final LinearLayout root;

  /**
   * Filled from R.id.emptyTitleText; the field drops the empty prefix of its ID.
   */
  public final TextView titleText;

  /**
   * Filled from R.id.emptySubtitleText, so renaming either ID requires changing bind, not this
   * field.
   */
  public final TextView subtitleText;

  public final LinearLayout emptyContainer;

  public final ErrorView errorView;

  public final MaterialButton retryButton;

  public final ListingsBarView listingsBar;

  public final ProgressBar progressBar;

  public final EmptyViewRecyclerView recyclerView;

  private ErrorListBinding3(@NonNull final LinearLayout root, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final LinearLayout emptyContainer,
      @NonNull final ErrorView errorView, @NonNull final MaterialButton retryButton,
      @NonNull final ListingsBarView listingsBar, @NonNull final ProgressBar progressBar,
      @NonNull final EmptyViewRecyclerView recyclerView) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyContainer = emptyContainer;
    this.errorView = errorView;
    this.retryButton = retryButton;
    this.listingsBar = listingsBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorListBinding3 inflate(@NonNull final LayoutInflater inflater) {
    return ErrorListBinding3.inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorListBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached and added by hand, so the root returned is always the layout's
    // LinearLayout. A true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.error_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ErrorListBinding3.bind(root);
  }

  @NonNull
  public static ErrorListBinding3 bind(@NonNull final View rootView) {
    // Lookups follow the field order above. If several IDs are absent, only the first in this
    // order appears in the exception.
    final TextView titleText =
        (TextView) ViewBindings.findChildViewById(rootView, R.id.emptyTitleText);
    if (titleText == null) {
      // The message is the fixed prefix joined to the resource name of R.id.emptyTitleText, so it
      // names the layout ID rather than the field.
      final String missingId = rootView.getResources().getResourceName(R.id.emptyTitleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView subtitleText =
        (TextView) ViewBindings.findChildViewById(rootView, R.id.emptySubtitleText);
    if (subtitleText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.emptySubtitleText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LinearLayout emptyContainer =
        (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.emptyContainer);
    if (emptyContainer == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.emptyContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast to the project's ErrorView. A different view class under this ID fails with
    // ClassCastException, not with the missing-view message.
    final ErrorView errorView =
        (ErrorView) ViewBindings.findChildViewById(rootView, R.id.errorView);
    if (errorView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.errorView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final MaterialButton retryButton =
        (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.retryButton);
    if (retryButton == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.retryButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ListingsBarView listingsBar =
        (ListingsBarView) ViewBindings.findChildViewById(rootView, R.id.listingsBar);
    if (listingsBar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.listingsBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ProgressBar progressBar =
        (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.progressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Cast to EmptyViewRecyclerView; a view of a class outside that type under this ID would not
    // pass the cast.
    final EmptyViewRecyclerView recyclerView =
        (EmptyViewRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast to LinearLayout runs only after all eight children resolved.
    return new ErrorListBinding3((LinearLayout) rootView, titleText, subtitleText, emptyContainer,
        errorView, retryButton, listingsBar, progressBar, recyclerView);
  }
}
