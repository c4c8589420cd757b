/*
 * Gives typed access to the views of the apartment_selection layout: a LinearLayout root holding a
 * title TextView, a FrameLayout container and an ApartmentSelectionView. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each child by id and builds the
 * binding only when all three are found. Callers then read the public final fields, or getRoot,
 * for as long as that view tree lives.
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

import com.melrerex.androidapp.R;

import com.melrerex.ui.dashboard.explore.apartments.search.ApartmentSelectionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApartmentSelectionBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ApartmentSelectionView selectionView;

  @NonNull
  public final TextView title;

  private ApartmentSelectionBinding2(@NonNull final LinearLayout root,
      @NonNull final TextView title, @NonNull final FrameLayout container,
      @NonNull final ApartmentSelectionView selectionView) {
    this.root = root;
    this.title = title;
    this.container = container;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApartmentSelectionBinding2 bind(@NonNull final View rootView) {
    // i always holds the id searched for last, so a failed lookup leaves it naming the missing
    // view. For example, a found title with no container leaves i at
    // apartment_selection_container, and the exception below reports that name.
    int i;
    i = R.id.apartment_selection_title;
    final TextView title = ViewBindings.findChildViewById(rootView, i);
    if (title != null) {
      i = R.id.apartment_selection_container;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, i);
      if (container != null) {
        i = R.id.apartment_selection_view;
        final ApartmentSelectionView selectionView = ViewBindings.findChildViewById(rootView, i);
        if (selectionView != null) {
          // The cast requires the view passed to bind to be a LinearLayout; the children are
          // already checked non-null by this point.
          return new ApartmentSelectionBinding2((LinearLayout) rootView, title, container, selectionView);
        }
      }
    }
    // This line is reached only when one of the nested checks failed. getResourceName turns the
    // numeric id into its full resource name so the message is readable.
    final String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ApartmentSelectionBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApartmentSelectionBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is always inflated unattached, with parent passed only so its layout parameters
    // apply. The root is then added by hand when attachToParent is true, so bind sees the same
    // root either way.
    final View root = inflater.inflate(R.layout.apartment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
