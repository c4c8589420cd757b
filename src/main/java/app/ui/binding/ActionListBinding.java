/*
 * Holds typed references to the nine required child views of the action_list layout, whose root is
 * a LinearLayout. Both inflate overloads build the layout and hand the new root to bind. bind
 * looks up each child by id in a fixed order and builds the holder only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it could not find, and
 * fields are never looked up again after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

/**
 * View binding for the {@link LayoutIds#actionList} layout.
 */
public final class ActionListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ConstraintLayout buttonRow;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActionListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView recycler, @NonNull MaterialButton primaryButton,
      @NonNull TextView emptyLabel, @NonNull TextView countLabel,
      @NonNull MaterialButton secondaryButton, @NonNull ConstraintLayout buttonRow,
      @NonNull TextView helperText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recycler = recycler;
    this.primaryButton = primaryButton;
    this.emptyLabel = emptyLabel;
    this.countLabel = countLabel;
    this.secondaryButton = secondaryButton;
    this.buttonRow = buttonRow;
    this.helperText = helperText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens separately below, so inflate returns
    // the layout's own root rather than the parent; passing parent still lets the inflater build
    // layout params suited to it.
    View root = inflater.inflate(R.layout.action_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id set to the view that failed; the code
    // after the block is reached only through a break.
    missingId: {
      id = R.id.appBar;
      // The generic result is cast to the local's type at assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the break.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      ConstraintLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActionListBinding((LinearLayout) rootView, appBar, recycler, primaryButton,
          emptyLabel, countLabel, secondaryButton, buttonRow, helperText, toolbar);
    }
    // getResourceName gives the full name in package:id/entry form, so the message names the view
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
