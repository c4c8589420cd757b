/*
 * Binds the filter_chips layout, a ConstraintLayout holding a chip group, a button toggle group,
 * three buttons and a FilterSelectionView, to typed public fields. Both inflate overloads route
 * through bind. bind resolves the six children by ID in a fixed order and aborts with the resource
 * name of the first missing one. Otherwise it casts the root and builds an instance whose fields
 * are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;
import com.melrerex.ui.dashboard.search.filters.FilterSelectionView;

import com.melrerex.androidapp.R;

public final class FilterChipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final FilterSelectionView filterSelection;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  /**
   * Parameters follow bind's lookup order, not the field order. The three MaterialButton
   * parameters look alike to the compiler, so their positions must match bind's call exactly.
   */
  private FilterChipsBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull MaterialButton firstButton, @NonNull MaterialButtonToggleGroup toggleGroup,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull FilterSelectionView filterSelection) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.firstButton = firstButton;
    this.toggleGroup = toggleGroup;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.filterSelection = filterSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterChipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects; any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.filter_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterChipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks to the shared error path below, with id still set to the view
    // being sought.
    missingId: {
      id = R.id.filter_chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.filter_first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.filter_toggle_group;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.filter_second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.filter_third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // FilterSelectionView is an app view class. A view of any other class under this ID fails
      // with ClassCastException at this assignment rather than with the missing-view error.
      id = R.id.filter_selection;
      FilterSelectionView filterSelection = ViewBindings.findChildViewById(rootView, id);
      if (filterSelection == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong class is
      // reported only once every child has been found.
      return new FilterChipsBinding((ConstraintLayout) rootView, chipGroup, firstButton, toggleGroup,
          secondButton, thirdButton, filterSelection);
    }
    // Turns the numeric ID into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
