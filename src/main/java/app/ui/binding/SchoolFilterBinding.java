/*
 * Inflates or wraps the school_filter layout and exposes a title, a container frame and a
 * SchoolFilterSelectionView under a LinearLayout root. bind looks the three up by id in a fixed
 * order. It stops at the first one missing and throws a NullPointerException that names its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.dashboard.explore.schools.SchoolFilterSelectionView;

import com.melrerex.androidapp.R;

public final class SchoolFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.titleText.
   */
  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.filterContainer.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Bound from R.id.schoolFilterSelection.
   */
  @NonNull
  public final SchoolFilterSelectionView filterView;

  private SchoolFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull FrameLayout container, @NonNull SchoolFilterSelectionView filterView) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.filterView = filterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the LinearLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.school_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. For example, a layout lacking only schoolFilterSelection
    // passes the title and container checks and leaves id pointing at that view for the error
    // message.
    missingId: {
      id = R.id.titleText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.filterContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.schoolFilterSelection;
      SchoolFilterSelectionView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      return new SchoolFilterBinding((LinearLayout) rootView, title, container, filterView);
    }
    // Reached only through a break, with id holding the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
