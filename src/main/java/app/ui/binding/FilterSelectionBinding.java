/*
 * Inflates or wraps the filter_selection layout and exposes its ConstraintLayout root, a title and
 * two FilterSelectionView children as typed fields. inflate produces the root and passes it to
 * bind. bind checks the three ids in a fixed order and reaches the private constructor only when
 * all are present, so every instance holds three non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.dashboard.search.filters.FilterSelectionView;

import com.melrerex.androidapp.R;

/**
 * Holds the views of R.layout.filter_selection: a ConstraintLayout root with a title and two
 * FilterSelectionViews, all required.
 */
public final class FilterSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FilterSelectionView firstSelection;

  @NonNull
  public final FilterSelectionView secondSelection;

  private FilterSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull FilterSelectionView firstSelection, @NonNull FilterSelectionView secondSelection) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstSelection = firstSelection;
    this.secondSelection = secondSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting parent supply layout params;
    // attachToParent true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both selections share the type FilterSelectionView, so each one is told apart only by its
      // id; swapping first_selection and second_selection in the layout swaps the fields without
      // any error.
      id = R.id.first_selection;
      FilterSelectionView firstSelection = ViewBindings.findChildViewById(rootView, id);
      if (firstSelection == null) {
        break missingId;
      }

      id = R.id.second_selection;
      FilterSelectionView secondSelection = ViewBindings.findChildViewById(rootView, id);
      if (secondSelection == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FilterSelectionBinding((ConstraintLayout) rootView, titleText, firstSelection,
          secondSelection);
    }
    // id holds the first id whose lookup failed; if title_text is present but both selections are
    // missing, only first_selection is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
