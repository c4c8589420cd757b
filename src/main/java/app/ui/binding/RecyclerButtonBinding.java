/*
 * Binds the recycler_button layout's ConstraintLayout root to a divider, an action button, a
 * RecyclerView and two more views. Lookups happen in two phases. bind checks listDivider,
 * actionButton and recyclerView, throwing a NullPointerException with the full resource name of
 * the first missing one. The private constructor then looks up buttonsDivider and
 * editListingButton itself through Objects.requireNonNull, so a returned binding has all five
 * fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class RecyclerButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final MaterialButton actionButton;

  public final RecyclerView recyclerView;

  /**
   * Filled by the constructor's own lookup, not by a constructor argument.
   */
  @NonNull
  public final android.view.View buttonsDivider;

  @NonNull
  public final com.google.android.material.button.MaterialButton editListingButton;

  private RecyclerButtonBinding(ConstraintLayout rootView, View divider,
      MaterialButton actionButton, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
      // These lookups run only after bind's three succeeded. A missing view throws with the bare
      // name in the message rather than the package:type/entry form that bind reports. A view of
      // another type under editListingButton throws ClassCastException on assignment.
      this.buttonsDivider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buttonsDivider),
              "Missing required view with ID: buttonsDivider");
      this.editListingButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.editListingButton),
              "Missing required view with ID: editListingButton");
  }

  @NonNull
  public static RecyclerButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider field reads the ID listDivider, and it is not cast, so any View type passes.
      id = R.id.listDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerButtonBinding((ConstraintLayout) rootView, divider, actionButton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
