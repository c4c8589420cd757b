/*
 * Gives typed handles on R.layout.map_fragment, a FrameLayout root holding two floating action
 * buttons, a placeholder, a listing card, a listings bar, a fragment container and a search
 * button. Both inflate paths end in bind, which finds the seven children in a fixed order and
 * throws on the first missing ID before it casts the root. The constructor is private and only
 * bind calls it, with every child checked non-null, so each instance comes from a fully resolved
 * tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrerex.ui.dashboard.search.ListingMapCardView;
import com.melrerex.ui.listings.listmap.ListingsBarView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapFragmentBinding2 implements ViewBinding {
  private final FrameLayout root;

  public final FloatingActionButton fab;

  /**
   * Plain View field; bind accepts any view class with the placeholder ID.
   */
  public final View placeholder;

  public final ListingMapCardView mapCard;

  public final ListingsBarView listingsBar;

  /**
   * A FragmentContainerView is where a FragmentManager places a fragment. This binding only holds
   * the container and adds no fragment itself.
   */
  public final FragmentContainerView fragmentContainer;

  public final FloatingActionButton locateFab;

  public final MaterialButton searchButton;

  /**
   * The parameters carry no nullness annotations, but the only caller, bind, passes every child
   * after its null check.
   */
  private MapFragmentBinding2(final FrameLayout root, final FloatingActionButton fab, final View placeholder,
      final ListingMapCardView mapCard, final ListingsBarView listingsBar,
      final FragmentContainerView fragmentContainer, final FloatingActionButton locateFab,
      final MaterialButton searchButton) {
    this.root = root;
    this.fab = fab;
    this.placeholder = placeholder;
    this.mapCard = mapCard;
    this.listingsBar = listingsBar;
    this.fragmentContainer = fragmentContainer;
    this.locateFab = locateFab;
    this.searchButton = searchButton;
  }

  @NonNull
  public static MapFragmentBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return MapFragmentBinding2.inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which requires a non-null
    // parent; the returned root is always the layout's FrameLayout.
    final View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MapFragmentBinding2.bind(root);
  }

  @NonNull
  public static MapFragmentBinding2 bind(@NonNull final View rootView) {
    // Lookups cover only the root's descendants. fab and locateFab share a class, so only their
    // separate IDs tell them apart.
    final FloatingActionButton fab =
        (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab);
    if (fab == null) {
      // For example, a missing fab produces the prefix plus the resource name of R.id.fab, and the
      // other six lookups never run.
      final String missingId = rootView.getResources().getResourceName(R.id.fab);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final View placeholder = ViewBindings.findChildViewById(rootView, R.id.placeholder);
    if (placeholder == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.placeholder);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ListingMapCardView mapCard =
        (ListingMapCardView) ViewBindings.findChildViewById(rootView, R.id.mapCard);
    if (mapCard == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.mapCard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ListingsBarView listingsBar =
        (ListingsBarView) ViewBindings.findChildViewById(rootView, R.id.listingsBar);
    if (listingsBar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.listingsBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A view with this ID that is not a FragmentContainerView fails with ClassCastException rather
    // than the missing-view message.
    final FragmentContainerView fragmentContainer =
        (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
    if (fragmentContainer == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.fragmentContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final FloatingActionButton locateFab =
        (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.locateFab);
    if (locateFab == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.locateFab);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final MaterialButton searchButton =
        (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.searchButton);
    if (searchButton == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.searchButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast to FrameLayout runs after all seven children resolved.
    return new MapFragmentBinding2((FrameLayout) rootView, fab, placeholder, mapCard, listingsBar,
        fragmentContainer, locateFab, searchButton);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the FrameLayout cast in bind, which is also the view the inflate path added to
    // parent when attaching.
    return root;
  }
}
