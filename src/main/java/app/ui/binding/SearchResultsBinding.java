/*
 * Inflates or wraps the search_results layout and exposes its LinearLayout root and 22 child views
 * as typed fields. The views are found in two stages. bind looks up fourteen snake_case ids in
 * order and stops at the first missing one. The private constructor then stores those fourteen and
 * looks up eight camelCase ids itself with requireNonNull. A missing view in either stage throws
 * NullPointerException, but only bind's message carries the full resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

/**
 * Holds the views of R.layout.search_results. An instance only exists once every view was found,
 * because bind() throws instead of building a partial binding, so the non-null fields can be used
 * without checks.
 */
public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * ErrorView is looked up and typed here only; what it shows is decided by the code that uses the
   * binding.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View loadingView;

  @NonNull
  public final MaterialAutoCompleteTextView filterInput;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * bind only finds the list; nothing in this code sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView resultsList;

  /**
   * Found under action_button, which is a different id from the listing_action_button that
   * ListingCardBinding2 uses.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView emptyText;

  /**
   * This field and the seven after it are not passed in by bind. The constructor fills them from
   * the same root after storing the fourteen views bind found.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText queryEditText;

  @NonNull
  public final com.google.android.material.button.MaterialButton clearButton;

  @NonNull
  public final android.widget.LinearLayout emptyLayout;

  @NonNull
  public final android.view.View descriptionDivider;

  /**
   * Typed as plain View, so only View methods are available without a cast, whatever widget the
   * layout puts under this id.
   */
  @NonNull
  public final android.view.View description;

  @NonNull
  public final android.view.View queryDivider;

  @NonNull
  public final android.widget.LinearLayout queryLayout;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * Fourteen positional parameters, several sharing a type (two ImageViews, two Views, two
   * LinearLayouts), so a swapped pair in bind's call still compiles; keep the order matched to the
   * fields.
   */
  private SearchResultsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconStart,
      @NonNull ImageView iconEnd, @NonNull RelativeLayout headerLayout,
      @NonNull TextView headerText, @NonNull View dividerView, @NonNull LinearLayout footerLayout,
      @NonNull ErrorView errorView, @NonNull ProgressBar progressBar, @NonNull View loadingView,
      @NonNull MaterialAutoCompleteTextView filterInput, @NonNull FrameLayout overlayFrame,
      @NonNull RecyclerView resultsList, @NonNull MaterialButton actionButton,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.dividerView = dividerView;
    this.footerLayout = footerLayout;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.loadingView = loadingView;
    this.filterInput = filterInput;
    this.overlayFrame = overlayFrame;
    this.resultsList = resultsList;
    this.actionButton = actionButton;
    this.emptyText = emptyText;
      // Each requireNonNull throws NullPointerException with its message when the lookup returns
      // null, so construction stops at the first missing camelCase id. The message gives only the
      // bare name, and the result type is inferred from the field, so a view of the wrong class
      // throws ClassCastException.
      this.queryEditText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.queryEditText),
              "Missing required view with ID: queryEditText");
      this.clearButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.clearButton),
              "Missing required view with ID: clearButton");
      this.emptyLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.emptyLayout),
              "Missing required view with ID: emptyLayout");
      this.descriptionDivider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.descriptionDivider),
              "Missing required view with ID: descriptionDivider");
      this.description = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.description),
              "Missing required view with ID: description");
      this.queryDivider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.queryDivider),
              "Missing required view with ID: queryDivider");
      this.queryLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.queryLayout),
              "Missing required view with ID: queryLayout");
      // Last of the eight constructor lookups; it runs only when the seven before it found their
      // views.
      this.contentLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.contentLayout),
              "Missing required view with ID: contentLayout");
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout attributes into layout params,
    // so the root has none until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; with attachToParent true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The fourteen ids are checked in field order. With both header_text and empty_text missing,
    // only header_text is reported, because it is checked first.
    missingId: {
      id = R.id.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.filter_input;
      // The result type is inferred from the local variable, so a view under filter_input that is
      // not a MaterialAutoCompleteTextView throws ClassCastException here rather than being
      // reported as missing.
      MaterialAutoCompleteTextView filterInput = ViewBindings.findChildViewById(rootView, id);
      if (filterInput == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached when all fourteen lookups succeed. The root cast follows, and a non-LinearLayout
      // root throws ClassCastException. The constructor can still throw for any of the eight
      // camelCase ids.
      return new SearchResultsBinding((LinearLayout) rootView, iconStart, iconEnd, headerLayout,
          headerText, dividerView, footerLayout, errorView, progressBar, loadingView, filterInput,
          overlayFrame, resultsList, actionButton, emptyText);
    }
    // id is the first bind-stage id whose lookup failed, shown in full package:id/entry form;
    // constructor-stage failures throw before this line is ever reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
