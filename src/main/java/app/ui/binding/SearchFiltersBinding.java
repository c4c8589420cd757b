/*
 * Binds the search_filters layout, whose root is a ConstraintLayout, to typed fields for its
 * filter selectors, labels, ConstraintLayout Groups, buttons and scroll container. Both inflate
 * methods inflate the layout without letting the inflater attach it, optionally add it to the
 * parent, then call bind. bind checks 31 IDs in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names it. Only when all are present does it call the
 * private constructor, which copies those 31 references and then looks up nine more clear-button
 * and Group views through Objects.requireNonNull.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.melrerex.ui.dashboard.search.filters.FilterSelectionView;
import com.melrerex.ui.view.NonFocusingScrollView;

import com.melrerex.androidapp.R;

public final class SearchFiltersBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view that bind received, cast
   * to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID headerImage rather than an ID named after the field, so renaming
   * that ID in the layout makes bind throw.
   */
  public final ImageView previewImage;

  public final MaterialButton applyButton;

  public final FilterSelectionView priceFilter;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references, so toggling it shows or hides those views as one.
   */
  public final Group priceGroup;

  public final TextView priceLabel;

  public final FilterSelectionView sortFilter;

  public final MaterialButton resetButton;

  public final View divider;

  public final FilterSelectionView roomsFilter;

  public final Group roomsGroup;

  public final TextView roomsLabel;

  public final FilterSelectionView areaFilter;

  public final NonFocusingScrollView scrollView;

  public final MaterialButton saveButton;

  public final MaterialButton cancelButton;

  public final MaterialButton clearButton;

  /**
   * MaterialButtonToggleGroup holds MaterialButton children and tracks which are checked; it is a
   * separate view from typeGroup, which is a ConstraintLayout Group.
   */
  public final MaterialButtonToggleGroup typeToggleGroup;

  public final Group typeGroup;

  public final TextView typeLabel;

  public final MaterialButton typeButton;

  public final FilterSelectionView bathsFilter;

  public final Group bathsGroup;

  public final TextView bathsLabel;

  public final MaterialButton moreButton;

  public final FilterSelectionView yearFilter;

  public final Group yearGroup;

  public final TextView yearLabel;

  public final FilterSelectionView sqftFilter;

  public final FilterSelectionView lotFilter;

  public final View footerDivider;

  /**
   * Last in bind's order of checks, so its absence is reported only when all 30 earlier IDs
   * resolved.
   */
  public final TextView emptyLabel;

  /**
   * This field and the eight below are not constructor parameters. The constructor looks each one
   * up itself after the 31 parameter fields are set, so they have no place in bind's order of
   * checks.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton pendingDateClearButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton closedDateClearButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton soldPriceClearButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton soldPriceSqftClearButton;

  @NonNull
  public final androidx.constraintlayout.widget.Group pendingDateGroup;

  @NonNull
  public final androidx.constraintlayout.widget.Group soldPeriodGroup;

  @NonNull
  public final androidx.constraintlayout.widget.Group closedDateGroup;

  @NonNull
  public final androidx.constraintlayout.widget.Group soldPriceGroup;

  @NonNull
  public final androidx.constraintlayout.widget.Group soldPriceSqftGroup;

  /**
   * Private, so bind is the only path that builds an instance, and it reaches this only after all
   * 31 parameter views were found. Arguments must follow the parameter order exactly, since many
   * neighbours share a type and a swap would still compile.
   */
  private SearchFiltersBinding(ConstraintLayout rootView, ImageView previewImage,
      MaterialButton applyButton, FilterSelectionView priceFilter, Group priceGroup,
      TextView priceLabel, FilterSelectionView sortFilter, MaterialButton resetButton, View divider,
      FilterSelectionView roomsFilter, Group roomsGroup, TextView roomsLabel,
      FilterSelectionView areaFilter, NonFocusingScrollView scrollView, MaterialButton saveButton,
      MaterialButton cancelButton, MaterialButton clearButton,
      MaterialButtonToggleGroup typeToggleGroup, Group typeGroup, TextView typeLabel,
      MaterialButton typeButton, FilterSelectionView bathsFilter, Group bathsGroup,
      TextView bathsLabel, MaterialButton moreButton, FilterSelectionView yearFilter,
      Group yearGroup, TextView yearLabel, FilterSelectionView sqftFilter,
      FilterSelectionView lotFilter, View footerDivider, TextView emptyLabel) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.applyButton = applyButton;
    this.priceFilter = priceFilter;
    this.priceGroup = priceGroup;
    this.priceLabel = priceLabel;
    this.sortFilter = sortFilter;
    this.resetButton = resetButton;
    this.divider = divider;
    this.roomsFilter = roomsFilter;
    this.roomsGroup = roomsGroup;
    this.roomsLabel = roomsLabel;
    this.areaFilter = areaFilter;
    this.scrollView = scrollView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.typeToggleGroup = typeToggleGroup;
    this.typeGroup = typeGroup;
    this.typeLabel = typeLabel;
    this.typeButton = typeButton;
    this.bathsFilter = bathsFilter;
    this.bathsGroup = bathsGroup;
    this.bathsLabel = bathsLabel;
    this.moreButton = moreButton;
    this.yearFilter = yearFilter;
    this.yearGroup = yearGroup;
    this.yearLabel = yearLabel;
    this.sqftFilter = sqftFilter;
    this.lotFilter = lotFilter;
    this.footerDivider = footerDivider;
    this.emptyLabel = emptyLabel;
      // Each lookup goes through requireNonNull, so a missing view throws NullPointerException
      // with the short name in the message, unlike bind, which reports the full resource name. The
      // result is assigned through the generic return of findChildViewById, so a view of the wrong
      // type under the ID throws ClassCastException instead.
      this.pendingDateClearButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pendingDateClearButton),
              "Missing required view with ID: pendingDateClearButton");
      this.closedDateClearButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.closedDateClearButton),
              "Missing required view with ID: closedDateClearButton");
      this.soldPriceClearButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.soldPriceClearButton),
              "Missing required view with ID: soldPriceClearButton");
      this.soldPriceSqftClearButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.soldPriceSqftClearButton),
              "Missing required view with ID: soldPriceSqftClearButton");
      // When several of these views are absent, the exception names the first one in this textual
      // order, clear buttons before groups.
      this.pendingDateGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pendingDateGroup),
              "Missing required view with ID: pendingDateGroup");
      this.soldPeriodGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.soldPeriodGroup),
              "Missing required view with ID: soldPeriodGroup");
      this.closedDateGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.closedDateGroup),
              "Missing required view with ID: closedDateGroup");
      this.soldPriceGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.soldPriceGroup),
              "Missing required view with ID: soldPriceGroup");
      this.soldPriceSqftGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.soldPriceSqftGroup),
              "Missing required view with ID: soldPriceSqftGroup");
    }

    @NonNull
    public static SearchFiltersBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left untouched by a break, so after the labeled
        // block it holds the ID that failed. With every view up to roomsLabel present but
        // areaFilter absent, the message names areaFilter, and nothing after it is checked.
        int id;
        missingId: {
            // The ID headerImage fills previewImage. Within one app, R gives each ID name a single
            // value, so this integer is the same one other layouts use for headerImage.
            id = R.id.headerImage;
            ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.applyButton;
            MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.priceFilter;
            FilterSelectionView priceFilter = (FilterSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (priceFilter == null) {
                break missingId;
            }

            id = R.id.priceGroup;
            Group priceGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (priceGroup == null) {
                break missingId;
            }

            id = R.id.priceLabel;
            TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.sortFilter;
            FilterSelectionView sortFilter = (FilterSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (sortFilter == null) {
                break missingId;
            }

            id = R.id.resetButton;
            MaterialButton resetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            // R.id.divider feeds divider, while footerDivider is a separate ID; both are kept as
            // plain View with no cast, so any view type is accepted there.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.roomsFilter;
            FilterSelectionView roomsFilter = (FilterSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (roomsFilter == null) {
                break missingId;
            }

            id = R.id.roomsGroup;
            Group roomsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (roomsGroup == null) {
                break missingId;
            }

            id = R.id.roomsLabel;
            TextView roomsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (roomsLabel == null) {
                break missingId;
            }

            id = R.id.areaFilter;
            FilterSelectionView areaFilter = (FilterSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (areaFilter == null) {
                break missingId;
            }

            // The cast means the layout must declare NonFocusingScrollView or a subclass under
            // scrollView; any other class there throws ClassCastException.
            id = R.id.scrollView;
            NonFocusingScrollView scrollView = (NonFocusingScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.clearButton;
            MaterialButton clearButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.typeToggleGroup;
            MaterialButtonToggleGroup typeToggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
            if (typeToggleGroup == null) {
                break missingId;
            }

            id = R.id.typeGroup;
            Group typeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (typeGroup == null) {
                break missingId;
            }

            id = R.id.typeLabel;
            TextView typeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.typeButton;
            MaterialButton typeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (typeButton == null) {
                break missingId;
            }

            id = R.id.bathsFilter;
            FilterSelectionView bathsFilter = (FilterSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (bathsFilter == null) {
                break missingId;
            }

            id = R.id.bathsGroup;
            Group bathsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (bathsGroup == null) {
                break missingId;
            }

            id = R.id.bathsLabel;
            TextView bathsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bathsLabel == null) {
                break missingId;
            }

            id = R.id.moreButton;
            MaterialButton moreButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.yearFilter;
            FilterSelectionView yearFilter = (FilterSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (yearFilter == null) {
                break missingId;
            }

            id = R.id.yearGroup;
            Group yearGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (yearGroup == null) {
                break missingId;
            }

            id = R.id.yearLabel;
            TextView yearLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearLabel == null) {
                break missingId;
            }

            id = R.id.sqftFilter;
            FilterSelectionView sqftFilter = (FilterSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (sqftFilter == null) {
                break missingId;
            }

            id = R.id.lotFilter;
            FilterSelectionView lotFilter = (FilterSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (lotFilter == null) {
                break missingId;
            }

            id = R.id.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.emptyLabel;
            TextView emptyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyLabel == null) {
                break missingId;
            }

            // Reached only when all 31 lookups found a view, and the constructor throws if any of
            // its own nine is absent, so a returned binding has every field non-null.
            return new SearchFiltersBinding((ConstraintLayout) rootView, previewImage, applyButton,
                    priceFilter, priceGroup, priceLabel, sortFilter, resetButton, divider,
                    roomsFilter, roomsGroup, roomsLabel, areaFilter, scrollView, saveButton,
                    cancelButton, clearButton, typeToggleGroup, typeGroup, typeLabel, typeButton,
                    bathsFilter, bathsGroup, bathsLabel, moreButton, yearFilter, yearGroup,
                    yearLabel, sqftFilter, lotFilter, footerDivider, emptyLabel);
        }
        // getResourceName gives the full package:type/entry form of the failed ID, for example
        // ending in id/emptyLabel when only the last check fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and without layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent but told not to attach, so it uses the parent only to
        // build layout params. Attaching happens next by hand, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.search_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Narrowed to ConstraintLayout from the View return type of ViewBinding, so callers need
        // no cast.
        return rootView;
    }
}
