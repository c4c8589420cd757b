/*
 * Inflates or wraps the listing_card2 layout and exposes its ConstraintLayout root and 44 child
 * views as typed fields. inflate creates the view tree and passes its root to bind. bind looks the
 * ids up one after another in field order and stops at the first null, reporting that id. The
 * private constructor only stores what bind found, so the fields, the constructor parameters and
 * the argument list in bind must stay in the same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melrerex.ui.listings.ListingBadgeView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

/**
 * Holds the views of R.layout.listing_card2: 44 required views plus the ConstraintLayout root.
 * Every lookup in bind() must succeed. Removing any of these ids from the layout makes bind()
 * throw, even for views a caller never touches.
 */
public final class ListingCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id listing_title, not title_text. Field and id names also differ for
   * dividerView (listing_divider) and actionButton (listing_action_button), so search by id when
   * changing the layout.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * A ConstraintLayout Flow helper, which arranges the views it references rather than drawing
   * content of its own; bind still requires it like any other view.
   */
  @NonNull
  public final Flow contentFlow;

  /**
   * A ConstraintLayout Barrier, whose position follows the views it references; it draws nothing
   * itself.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final RoundedImageView photoImage;

  @NonNull
  public final TextView bedsText;

  @NonNull
  public final TextView bathsText;

  /**
   * One of six ListingBadgeView fields (primary, secondary, tertiary, quaternary, side and
   * action); they share a type, so only the id passed in bind tells them apart.
   */
  @NonNull
  public final ListingBadgeView primaryBadge;

  @NonNull
  public final ListingBadgeView secondaryBadge;

  @NonNull
  public final View overlayView;

  /**
   * A ConstraintLayout Group; changing its visibility also changes that of every view it
   * references, so toggling it can hide views held in other fields.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ListingBadgeView tertiaryBadge;

  @NonNull
  public final ListingBadgeView quaternaryBadge;

  @NonNull
  public final TextView countText;

  /**
   * bind only finds this pager; nothing in this code sets an adapter, so it shows no pages until a
   * caller sets one.
   */
  @NonNull
  public final ViewPager2 photoPager;

  @NonNull
  public final MaterialCardView photoCard;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView sideText;

  @NonNull
  public final ListingBadgeView sideBadge;

  /**
   * An invisible ConstraintLayout anchor that other views are constrained to; the field is mainly
   * useful for moving that anchor at runtime.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView locationText;

  /**
   * Second RoundedImageView besides photoImage; both share a type, so a mix-up of thumbnail_image
   * and photo_image in bind would still compile.
   */
  @NonNull
  public final RoundedImageView thumbnailImage;

  @NonNull
  public final TextView thumbnailLabel;

  @NonNull
  public final TextView thumbnailCaption;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ListingBadgeView actionBadge;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView extraCaption;

  /**
   * All 45 arguments are positional, and many share TextView or ListingBadgeView as their type, so
   * a swapped pair in the call from bind still compiles and stores the wrong views. Keep this
   * order in step with the fields and with that call.
   */
  private ListingCardBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerView, @NonNull Flow contentFlow,
      @NonNull Barrier contentBarrier, @NonNull View footerDivider, @NonNull TextView priceText,
      @NonNull TextView addressText, @NonNull RoundedImageView photoImage,
      @NonNull TextView bedsText, @NonNull TextView bathsText,
      @NonNull ListingBadgeView primaryBadge, @NonNull ListingBadgeView secondaryBadge,
      @NonNull View overlayView, @NonNull Group detailsGroup, @NonNull TextView statusText,
      @NonNull TextView dateText, @NonNull TextView infoText,
      @NonNull ListingBadgeView tertiaryBadge, @NonNull ListingBadgeView quaternaryBadge,
      @NonNull TextView countText, @NonNull ViewPager2 photoPager,
      @NonNull MaterialCardView photoCard, @NonNull TextView captionText,
      @NonNull TextView footnoteText, @NonNull TextView sideText,
      @NonNull ListingBadgeView sideBadge, @NonNull Guideline guideline,
      @NonNull TextView labelText, @NonNull FrameLayout photoFrame, @NonNull TextView valueText,
      @NonNull TextView priceLabel, @NonNull TextView rangeText, @NonNull View spacerView,
      @NonNull TextView locationText, @NonNull RoundedImageView thumbnailImage,
      @NonNull TextView thumbnailLabel, @NonNull TextView thumbnailCaption,
      @NonNull MaterialButton actionButton, @NonNull View actionDivider,
      @NonNull TextView actionText, @NonNull ListingBadgeView actionBadge,
      @NonNull TextView extraText, @NonNull TextView extraCaption) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.contentFlow = contentFlow;
    this.contentBarrier = contentBarrier;
    this.footerDivider = footerDivider;
    this.priceText = priceText;
    this.addressText = addressText;
    this.photoImage = photoImage;
    this.bedsText = bedsText;
    this.bathsText = bathsText;
    this.primaryBadge = primaryBadge;
    this.secondaryBadge = secondaryBadge;
    this.overlayView = overlayView;
    this.detailsGroup = detailsGroup;
    this.statusText = statusText;
    this.dateText = dateText;
    this.infoText = infoText;
    this.tertiaryBadge = tertiaryBadge;
    this.quaternaryBadge = quaternaryBadge;
    this.countText = countText;
    this.photoPager = photoPager;
    this.photoCard = photoCard;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.sideText = sideText;
    this.sideBadge = sideBadge;
    this.guideline = guideline;
    this.labelText = labelText;
    this.photoFrame = photoFrame;
    this.valueText = valueText;
    this.priceLabel = priceLabel;
    this.rangeText = rangeText;
    this.spacerView = spacerView;
    this.locationText = locationText;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailLabel = thumbnailLabel;
    this.thumbnailCaption = thumbnailCaption;
    this.actionButton = actionButton;
    this.actionDivider = actionDivider;
    this.actionText = actionText;
    this.actionBadge = actionBadge;
    this.extraText = extraText;
    this.extraCaption = extraCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to turn the root's layout attributes into
    // layout params, so the root has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params; with
    // attachToParent true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listing_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 44 child lookups in sequence, each a search of the tree below rootView, and builds an
   * instance only if every one returns a view. Each lookup's result type is inferred from the
   * local variable, so an id that names a view of another class throws ClassCastException at that
   * line instead of reaching the missing-view message.
   */
  @NonNull
  public static ListingCardBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order and the first null ends the search. If both price_text and
      // beds_text are missing, only price_text is reported, because it is checked earlier.
      id = R.id.listing_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This divider is stored as dividerView; footer_divider and action_divider are looked up
      // separately into footerDivider and actionDivider.
      id = R.id.listing_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.content_flow;
      // Helper objects such as this Flow, the Barrier below, the Group and the Guideline sit in
      // the view tree like ordinary views, so the same child lookup finds them.
      Flow contentFlow = ViewBindings.findChildViewById(rootView, id);
      if (contentFlow == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.photo_image;
      RoundedImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.beds_text;
      TextView bedsText = ViewBindings.findChildViewById(rootView, id);
      if (bedsText == null) {
        break missingId;
      }

      id = R.id.baths_text;
      TextView bathsText = ViewBindings.findChildViewById(rootView, id);
      if (bathsText == null) {
        break missingId;
      }

      id = R.id.primary_badge;
      ListingBadgeView primaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (primaryBadge == null) {
        break missingId;
      }

      id = R.id.secondary_badge;
      ListingBadgeView secondaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBadge == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.details_group;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tertiary_badge;
      ListingBadgeView tertiaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryBadge == null) {
        break missingId;
      }

      id = R.id.quaternary_badge;
      ListingBadgeView quaternaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryBadge == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The lookup only checks that a ViewPager2 with this id exists; its pages and adapter are
      // left to the caller.
      id = R.id.photo_pager;
      ViewPager2 photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      id = R.id.photo_card;
      MaterialCardView photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.side_text;
      TextView sideText = ViewBindings.findChildViewById(rootView, id);
      if (sideText == null) {
        break missingId;
      }

      id = R.id.side_badge;
      ListingBadgeView sideBadge = ViewBindings.findChildViewById(rootView, id);
      if (sideBadge == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.photo_frame;
      FrameLayout photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.range_text;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      RoundedImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_label;
      TextView thumbnailLabel = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLabel == null) {
        break missingId;
      }

      id = R.id.thumbnail_caption;
      TextView thumbnailCaption = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCaption == null) {
        break missingId;
      }

      // listing_action_button is a different id from the action_button that SearchResultsBinding
      // looks up, so renaming either one does not affect the other layout.
      id = R.id.listing_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.action_badge;
      ListingBadgeView actionBadge = ViewBindings.findChildViewById(rootView, id);
      if (actionBadge == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.extra_caption;
      TextView extraCaption = ViewBindings.findChildViewById(rootView, id);
      if (extraCaption == null) {
        break missingId;
      }

      // Reached only when all 44 lookups returned non-null. The root cast comes last, so a root
      // that is not a ConstraintLayout throws ClassCastException rather than the missing-view
      // error.
      return new ListingCardBinding2((ConstraintLayout) rootView, titleText, subtitleText, dividerView, contentFlow, contentBarrier, footerDivider, priceText, addressText, photoImage, bedsText, bathsText, primaryBadge, secondaryBadge, overlayView, detailsGroup, statusText, dateText, infoText, tertiaryBadge, quaternaryBadge, countText, photoPager, photoCard, captionText, footnoteText, sideText, sideBadge, guideline, labelText, photoFrame, valueText, priceLabel, rangeText, spacerView, locationText, thumbnailImage, thumbnailLabel, thumbnailCaption, actionButton, actionDivider, actionText, actionBadge, extraText, extraCaption);
    }
    // id still holds the id assigned just before the failed lookup, so the message names that view
    // by its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
