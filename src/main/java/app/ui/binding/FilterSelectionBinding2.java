/*
 * Wraps a filter row made of a title text and a FilterSelectionView inside a ConstraintLayout
 * root. Both inflate overloads inflate the layout and call bind, which can also be used on an
 * existing view. bind finds the title and then the selection view, in that order. If either is
 * missing, it throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.ui.dashboard.search.filters.FilterSelectionView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterSelectionBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterSelectionView filterSelectionView;

  @NonNull
  public final TextView titleView;

  private FilterSelectionBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FilterSelectionView filterSelectionView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.filterSelectionView = filterSelectionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSelectionBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSelectionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false lets the inflater read layout parameters from parent without adding the
    // view. The view is added only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_selection_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSelectionBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Because id is reassigned before each lookup, a break leaves it naming the missing child. If
    // filterTitle is absent, filterSelectionView is never searched and the message names
    // filterTitle.
    missingId: {
      id = R.id.filterTitle;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.filterSelectionView;
      FilterSelectionView filterSelectionView = (FilterSelectionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterSelectionView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FilterSelectionBinding2((ConstraintLayout) rootView, filterSelectionView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
