package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.dashboard.search.ListingMapCardView;

/**
 * Binds the mapFragment layout: a FrameLayout root holding a ListingMapCardView and a
 * FragmentContainerView, both required.
 */
public final class MapFragmentBinding implements ViewBinding {
  private final FrameLayout root;

  public final ListingMapCardView mapCard;

  public final FragmentContainerView fragmentContainer;

  private MapFragmentBinding(FrameLayout root, ListingMapCardView mapCard,
      FragmentContainerView fragmentContainer) {
    this.root = root;
    this.mapCard = mapCard;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(resources.LayoutIds.mapFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error below.
    int id;
    missingId: {
      // mapCard is checked before fragmentContainer, so it is the one named when both are missing.
      id = app.resources2.ResourceIds.mapCard;
      ListingMapCardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = app.resources2.ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new MapFragmentBinding((FrameLayout) rootView, mapCard, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
