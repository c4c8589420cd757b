/*
 * Wraps R.layout.linear_error_list_layout, a LinearLayout screen with a toolbar, text views, an
 * error view, a progress bar, a list and a nested card section. bind looks up eleven views by id
 * in a fixed order and hands the card section to CardBinding2.bind. The constructor adds a twelfth
 * lookup, for alertSelection. Construction succeeds only when all of them are found; the first
 * missing id stops the sequence with NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

/**
 * Binding for R.layout.linear_error_list_layout. Besides its own views, it holds a nested
 * CardBinding2 for the view with id errorListContent.
 */
public final class LinearErrorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CardBinding2 contentBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EmptyViewRecyclerView recyclerView;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final android.widget.TextView alertSelection;

  private LinearErrorListBinding(@NonNull LinearLayout rootView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull ErrorView errorView,
      @NonNull CardBinding2 contentBinding, @NonNull ProgressBar progressBar,
      @NonNull EmptyViewRecyclerView recyclerView, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull MaterialToolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.errorView = errorView;
    this.contentBinding = contentBinding;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textFour = textFour;
    this.textFive = textFive;
    this.toolbar = toolbar;
    this.view = view;
      // Checked only after every lookup in bind has passed. A missing alertSelection throws with
      // the bare name alertSelection, not the resource name built in bind.
      this.alertSelection = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.alertSelection),
              "Missing required view with ID: alertSelection");
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearErrorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearErrorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added by hand, so attachToParent true
    // requires a non-null parent; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.linear_error_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearErrorListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order of lookups decides which id is reported: if errorListTextSecond and progressBar
    // are both missing, the message names errorListTextSecond.
    missingId: {
      id = R.id.errorListTextFirst;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.errorListTextSecond;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.errorListTextThird;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.errorListContent;
      // Fetched as a plain View and handed to CardBinding2.bind; the null check here covers only
      // the container itself.
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so an exception from CardBinding2.bind escapes before
      // progressBar and the later ids are checked. Such an exception leaves bind directly instead
      // of going through the missingId exit.
      CardBinding2 binding_contentBinding = CardBinding2.bind(contentBinding);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view of any other class under this id throws ClassCastException at this assignment.
      EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.errorListTextFourth;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // R.id.commonText is also used in ConstraintTextsBinding. Each lookup searches only
      // its own root.
      id = R.id.commonText;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Shares R.id.toolbar with RelativeSettingsBinding, but here the view must be a
      // MaterialToolbar or a ClassCastException follows.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Accepted as any View type, so this lookup can fail only by absence, never by type.
      id = R.id.errorListView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The nested binding is stored rather than its root view, so callers reach the card's
      // children through contentBinding.
      return new LinearErrorListBinding((LinearLayout) rootView, textOne, textTwo, textThree,
          errorView, binding_contentBinding, progressBar, recyclerView, textFour, textFive, toolbar,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
