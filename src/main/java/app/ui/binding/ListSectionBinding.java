/*
 * Binds the list_section layout. bind resolves six children by ID and passes them to the
 * constructor. The constructor itself looks up three more views, seeMoreButton, label and
 * statusDot, under the root it receives. Binding can therefore fail in two places, each throwing
 * NullPointerException but with differently formed messages. After construction all nine view
 * fields are fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

import com.google.android.material.button.MaterialButton;

public final class ListSectionBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * These three are not constructor parameters. The constructor fills them through its own lookups
   * under the root.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton seeMoreButton;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.view.View statusDot;

  /**
   * A Barrier is a ConstraintLayout helper and is bound like any other child.
   */
  @NonNull public final Barrier barrier;

  @NonNull public final View divider;

  @NonNull public final TextView titleText;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final View footerDivider;

  /**
   * Runs only after bind has found all six of its views, so the three extra lookups below are the
   * last checks before the binding exists.
   */
  private ListSectionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull TextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton actionButton, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.footerDivider = footerDivider;
      // Objects.requireNonNull throws NullPointerException with this fixed text, which carries the
      // plain name rather than the package:type/name form that bind reports.
      this.seeMoreButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.seeMoreButton),
              "Missing required view with ID: seeMoreButton");
      this.label = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label),
              "Missing required view with ID: label");
      this.statusDot = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.statusDot),
              "Missing required view with ID: statusDot");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.sectionDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The view with ID primaryText is held as titleText.
      id = R.id.primaryText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.sectionFooterDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, before the constructor runs its own lookups.
      return new ListSectionBinding((ConstraintLayout) rootView, barrier, divider, titleText,
          recyclerView, actionButton, footerDivider);
    }
    // Covers only bind's six lookups; the constructor's three lookups report through
    // requireNonNull instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
