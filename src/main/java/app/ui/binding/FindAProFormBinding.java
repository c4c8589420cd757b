/*
 * Holds typed references to the ID'd views of the find_a_pro_form layout, so callers look each
 * view up only once. Either inflate overload builds the hierarchy and passes its root to bind.
 * bind resolves each required child in a fixed order, then either builds the binding through the
 * private constructor or throws, naming the first ID it could not find. The fields are final and
 * set only by that constructor, so an existing binding always has every view. The root must be a
 * WindowInsetsFrameLayout for the cast in bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.findapro.FindAProFormItemSelectionView;
import com.melrerex.ui.view.NonFocusingScrollView;

public final class FindAProFormBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it under its narrow
   * WindowInsetsFrameLayout type.
   */
  @NonNull private final WindowInsetsFrameLayout rootView;

  @NonNull public final MaterialAutoCompleteTextView searchField;

  /**
   * Bound to the view with ID formContentLayout.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ImageView locationIcon;

  @NonNull public final ShapeableImageView headerImage;

  /**
   * Bound to the view with ID formTitleText; subtitleText below comes from formSubtitleText.
   */
  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView summaryText;

  /**
   * The three selector fields share one custom view type and differ only in the ID each is
   * resolved from.
   */
  @NonNull public final FindAProFormItemSelectionView citySelector;

  @NonNull public final FindAProFormItemSelectionView stateSelector;

  @NonNull public final FindAProFormItemSelectionView countrySelector;

  @NonNull public final ImageView closeIcon;

  @NonNull public final ConstraintLayout sectionLayout;

  /**
   * agreeCheckBox and optInCheckBox are both MaterialCheckBox and differ only in their IDs.
   */
  @NonNull public final MaterialCheckBox agreeCheckBox;

  @NonNull public final ImageView infoIcon;

  @NonNull public final ShapeableImageView profileImage;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  @NonNull public final MaterialCheckBox optInCheckBox;

  @NonNull public final NonFocusingScrollView scrollView;

  @NonNull public final LinearLayout buttonRow;

  @NonNull public final MaterialButton submitButton;

  @NonNull public final MaterialToolbar toolbar;

  /**
   * Declaration order does not matter: the constructor assigns every field, and binding follows
   * the order of lookups in bind.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout detailsContainer;

  @NonNull
  public final FrameLayout footerContainer;

  /**
   * Private, so instances come only from bind. The parameter order matches the call at the end of
   * bind, not the field order, so a signature change must be mirrored there.
   */
  private FindAProFormBinding(@NonNull WindowInsetsFrameLayout rootView,
      @NonNull MaterialAutoCompleteTextView searchField, @NonNull FrameLayout mapContainer,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView locationIcon, @NonNull ShapeableImageView headerImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull FrameLayout detailsContainer, @NonNull TextView summaryText,
      @NonNull FindAProFormItemSelectionView citySelector,
      @NonNull FindAProFormItemSelectionView stateSelector,
      @NonNull FindAProFormItemSelectionView countrySelector, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout sectionLayout, @NonNull MaterialCheckBox agreeCheckBox,
      @NonNull ImageView infoIcon, @NonNull ShapeableImageView profileImage,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull MaterialCheckBox optInCheckBox, @NonNull NonFocusingScrollView scrollView,
      @NonNull LinearLayout buttonRow, @NonNull MaterialButton submitButton,
      @NonNull FrameLayout footerContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.mapContainer = mapContainer;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.locationIcon = locationIcon;
    this.headerImage = headerImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsContainer = detailsContainer;
    this.summaryText = summaryText;
    this.citySelector = citySelector;
    this.stateSelector = stateSelector;
    this.countrySelector = countrySelector;
    this.closeIcon = closeIcon;
    this.sectionLayout = sectionLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.infoIcon = infoIcon;
    this.profileImage = profileImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.optInCheckBox = optInCheckBox;
    this.scrollView = scrollView;
    this.buttonRow = buttonRow;
    this.submitButton = submitButton;
    this.footerContainer = footerContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind received, typed as the layout's actual root class to satisfy
   * ViewBinding.
   */
  @Override
  @NonNull
  public WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params for the root, and the root
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FindAProFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAProFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not the parent. Passing parent still lets the inflater derive layout params, and attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.find_a_pro_form, parent, false);
    // attachToParent set to true needs a non-null parent, because the parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAProFormBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a lookup fails and control breaks out of the labelled block, id
    // still holds the ID of that failed view.
    int id;
    // The labelled block gives every missing view a single exit: a break skips construction and
    // falls through to the throw. Reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.searchField;
      // A null result is the only failure checked, and lookups stop at the first one. If several
      // views are missing, only the earliest in this order is reported. A view of an incompatible
      // class under the ID would throw ClassCastException at the assignment instead.
      MaterialAutoCompleteTextView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.formContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ShapeableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.formSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      FrameLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Each selector is looked up separately, so a missing stateSelector is reported even when
      // citySelector was found.
      id = R.id.citySelector;
      FindAProFormItemSelectionView citySelector = ViewBindings.findChildViewById(rootView, id);
      if (citySelector == null) {
        break missingId;
      }

      id = R.id.stateSelector;
      FindAProFormItemSelectionView stateSelector = ViewBindings.findChildViewById(rootView, id);
      if (stateSelector == null) {
        break missingId;
      }

      id = R.id.countrySelector;
      FindAProFormItemSelectionView countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      MaterialCheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.optInCheckBox;
      MaterialCheckBox optInCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optInCheckBox == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NonFocusingScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all child lookups pass. A root of any other class throws
      // ClassCastException here rather than the missing-view exception.
      return new FindAProFormBinding((WindowInsetsFrameLayout) rootView, searchField, mapContainer,
          appBar, contentLayout, locationIcon, headerImage, titleText, subtitleText,
          detailsContainer, summaryText, citySelector, stateSelector, countrySelector, closeIcon,
          sectionLayout, agreeCheckBox, infoIcon, profileImage, firstText, secondText,
          optInCheckBox, scrollView, buttonRow, submitButton, footerContainer, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form. For example, a missing
    // toolbar is reported with a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to a fixed prefix and thrown as a NullPointerException, so
    // callers see which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
