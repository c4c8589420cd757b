/*
 * Binds the open houses section, which, unlike the other bindings here, is inflated directly into
 * a caller-supplied parent whose view then serves as the binding root. bind resolves eight views
 * in order inside the labelled block, and the constructor then looks up six more with
 * requireNonNull, so a binding holds fourteen non-null views besides the root. A view missing from
 * the first group is named through its resource name; one missing from the second group is named
 * by the fixed text in its requireNonNull message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import com.melrerex.androidapp.R;
import com.melrerex.ui.listing_details.OpenHousesSectionHeaderView;

public final class OpenHousesSectionBinding implements ViewBinding {
  /**
   * A plain View because the root is whatever parent inflate received, not a fixed layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View sectionView;

  @NonNull
  public final OpenHousesSectionHeaderView openHousesHeader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final OpenHousesSectionHeaderView openHousesFooter;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final TextView emptyText;

  /**
   * This field and the five after it are filled in the constructor, not passed in by bind.
   */
  @NonNull
  public final com.melrerex.ui.listing_details.OpenHousesSectionHeaderView firstHeaderView;

  @NonNull
  public final com.melrerex.ui.listing_details.OpenHousesSectionHeaderView secondHeaderView;

  @NonNull
  public final android.view.View lastLiveOpenHouse;

  @NonNull
  public final android.view.View viewAllHeader;

  @NonNull
  public final com.google.android.material.button.MaterialButton viewAllButton;

  @NonNull
  public final android.view.View divider;

  private OpenHousesSectionBinding(@NonNull final View rootView, @NonNull final View sectionView,
      @NonNull final OpenHousesSectionHeaderView openHousesHeader,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final LinearLayout listContainer,
      @NonNull final OpenHousesSectionHeaderView openHousesFooter,
      @NonNull final FrameLayout emptyContainer, @NonNull final TextView emptyText) {
    this.rootView = rootView;
    this.sectionView = sectionView;
    this.openHousesHeader = openHousesHeader;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listContainer = listContainer;
    this.openHousesFooter = openHousesFooter;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
      // Looked up against the same root as the fields above, after those are assigned; the first
      // of these six that is absent throws NullPointerException and stops the rest.
      this.firstHeaderView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.firstHeaderView),
              "Missing required view with ID: firstHeaderView");
      this.secondHeaderView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.secondHeaderView),
              "Missing required view with ID: secondHeaderView");
      this.lastLiveOpenHouse = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.lastLiveOpenHouse),
              "Missing required view with ID: lastLiveOpenHouse");
      this.viewAllHeader = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.viewAllHeader),
              "Missing required view with ID: viewAllHeader");
      this.viewAllButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.viewAllButton),
              "Missing required view with ID: viewAllButton");
      this.divider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.divider),
              "Missing required view with ID: divider");
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates the layout straight into the parent and binds against the parent.
  @NonNull
  public static OpenHousesSectionBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Fails fast on a null parent, since the inflate call below attaches to it and bind then
    // searches it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so the caller's container
    // already holds the section when this returns.
    inflater.inflate(R.layout.open_houses_section, parent);
    // Binding the parent means lookups cover every descendant of parent, including views outside
    // the inflated section. The returned binding's getRoot() is the parent itself.
    return OpenHousesSectionBinding.bind(parent);
  }

  @NonNull
  public static OpenHousesSectionBinding bind(@NonNull final View rootView) {
    int id;
    // id records each lookup before it runs. Example: if the header, title and subtitle exist but
    // no openHousesList child does, the exception names the resource of R.id.openHousesList, and
    // the footer and empty views are never searched.
    missingId: {
      id = R.id.openHousesSectionView;
      final View sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.openHousesHeader;
      final OpenHousesSectionHeaderView openHousesHeader = ViewBindings.findChildViewById(rootView, id);
      if (openHousesHeader == null) {
        break missingId;
      }

      id = R.id.openHousesTitle;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.openHousesSubtitle;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.openHousesList;
      final LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.openHousesFooter;
      final OpenHousesSectionHeaderView openHousesFooter = ViewBindings.findChildViewById(rootView, id);
      if (openHousesFooter == null) {
        break missingId;
      }

      id = R.id.openHousesEmptyContainer;
      final FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.openHousesEmptyText;
      final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a View.
      return new OpenHousesSectionBinding(rootView, sectionView, openHousesHeader, titleText,
          subtitleText, listContainer, openHousesFooter, emptyContainer, emptyText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
