/*
 * Holds typed references to the flow_grid layout: a ConstraintLayout with a Flow helper, a
 * Barrier, text and image views, five thumbnails, an actions row and six further views. inflate
 * loads the layout and passes the root to bind. bind resolves sixteen children in a fixed nested
 * order and hands them to the private constructor. The constructor then looks up the remaining six
 * views itself, so a binding exists only when all twenty-two views are found. bind and the
 * constructor report a missing view differently: bind gives the resource name of the id, the
 * constructor only the field name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; here it is found by
   * id like any other child.
   */
  @NonNull
  public final Flow flow;

  /**
   * Read from the id flowBarrier, so the layout must use that id rather than barrier.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView captionText;

  /**
   * ShapeableImageView is a Material ImageView subclass; the lookup result must be of that type
   * for the assignment in bind to hold.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView thumbnailOne;

  @NonNull
  public final ImageView thumbnailTwo;

  @NonNull
  public final ImageView thumbnailThree;

  @NonNull
  public final ImageView thumbnailFour;

  @NonNull
  public final ImageView thumbnailFive;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * This field and the five after it are not passed in by bind; the constructor finds them itself
   * once the sixteen passed-in fields are assigned.
   */
  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.TextView designationText;

  @NonNull
  public final android.widget.TextView brokerNameText;

  @NonNull
  public final android.widget.LinearLayout starsLayout;

  @NonNull
  public final android.widget.TextView ratingText;

  @NonNull
  public final android.view.View platinumFlag;

  private FlowGridBinding(@NonNull final ConstraintLayout rootView, @NonNull final Flow flow,
      @NonNull final Barrier barrier, @NonNull final TextView titleText,
      @NonNull final ImageView iconView, @NonNull final TextView subtitleText,
      @NonNull final View divider, @NonNull final TextView captionText,
      @NonNull final ShapeableImageView avatarImage, @NonNull final ImageView badgeImage,
      @NonNull final TextView nameText, @NonNull final ImageView thumbnailOne,
      @NonNull final ImageView thumbnailTwo, @NonNull final ImageView thumbnailThree,
      @NonNull final ImageView thumbnailFour, @NonNull final ImageView thumbnailFive,
      @NonNull final LinearLayout actionsLayout) {
    // The sixteen views passed in were already checked non-null by bind, so these assignments need
    // no checks.
    this.rootView = rootView;
    this.flow = flow;
    this.barrier = barrier;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.captionText = captionText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailTwo = thumbnailTwo;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailFour = thumbnailFour;
    this.thumbnailFive = thumbnailFive;
    this.actionsLayout = actionsLayout;
      // requireNonNull throws NullPointerException as soon as a lookup returns null, with a
      // message holding only the plain name, for example photo, instead of the package:type/entry
      // form that missingView produces.
      this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
              "Missing required view with ID: photo");
      this.designationText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.designationText),
              "Missing required view with ID: designationText");
      this.brokerNameText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.brokerNameText),
              "Missing required view with ID: brokerNameText");
      this.starsLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.starsLayout),
              "Missing required view with ID: starsLayout");
      this.ratingText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ratingText),
              "Missing required view with ID: ratingText");
      // As the last of the six constructor lookups, platinumFlag is only looked up after the five
      // before it were found; the first missing one stops construction and no binding is returned.
      this.platinumFlag = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.platinumFlag),
              "Missing required view with ID: platinumFlag");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast and passed in, which is the whole inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static FlowGridBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowGridBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // False is passed so the parent only supplies LayoutParams; attaching, if asked for, is done
    // by addView below.
    final View root = inflater.inflate(R.layout.flow_grid, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowGridBinding bind(@NonNull final View rootView) {
    // Each lookup below runs only if the one before it succeeded, sixteen in all; the first
    // missing id goes to missingView and no binding is built. Example: if flow and flowBarrier
    // exist but titleText does not, the message names titleText and the later ids are never
    // checked.
    final int flowId = R.id.flow;
    final Flow flow = ViewBindings.findChildViewById(rootView, flowId);
    if (flow != null) {
      final int barrierId = R.id.flowBarrier;
      final Barrier barrier = ViewBindings.findChildViewById(rootView, barrierId);
      if (barrier != null) {
        final int titleTextId = R.id.titleText;
        final TextView titleText = ViewBindings.findChildViewById(rootView, titleTextId);
        if (titleText != null) {
          final int iconViewId = R.id.iconView;
          final ImageView iconView = ViewBindings.findChildViewById(rootView, iconViewId);
          if (iconView != null) {
            final int subtitleTextId = R.id.subtitleText;
            final TextView subtitleText = ViewBindings.findChildViewById(rootView, subtitleTextId);
            if (subtitleText != null) {
              final int dividerId = R.id.divider;
              final View divider = ViewBindings.findChildViewById(rootView, dividerId);
              if (divider != null) {
                final int captionTextId = R.id.captionText;
                final TextView captionText = ViewBindings.findChildViewById(rootView, captionTextId);
                if (captionText != null) {
                  final int avatarImageId = R.id.avatarImage;
                  final ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, avatarImageId);
                  if (avatarImage != null) {
                    final int badgeImageId = R.id.badgeImage;
                    final ImageView badgeImage = ViewBindings.findChildViewById(rootView, badgeImageId);
                    if (badgeImage != null) {
                      final int nameTextId = R.id.nameText;
                      final TextView nameText = ViewBindings.findChildViewById(rootView, nameTextId);
                      if (nameText != null) {
                        final int thumbnailOneId = R.id.thumbnailOne;
                        final ImageView thumbnailOne = ViewBindings.findChildViewById(rootView, thumbnailOneId);
                        if (thumbnailOne != null) {
                          final int thumbnailTwoId = R.id.thumbnailTwo;
                          final ImageView thumbnailTwo = ViewBindings.findChildViewById(rootView, thumbnailTwoId);
                          if (thumbnailTwo != null) {
                            final int thumbnailThreeId = R.id.thumbnailThree;
                            final ImageView thumbnailThree = ViewBindings.findChildViewById(rootView, thumbnailThreeId);
                            if (thumbnailThree != null) {
                              final int thumbnailFourId = R.id.thumbnailFour;
                              final ImageView thumbnailFour = ViewBindings.findChildViewById(rootView, thumbnailFourId);
                              if (thumbnailFour != null) {
                                final int thumbnailFiveId = R.id.thumbnailFive;
                                final ImageView thumbnailFive = ViewBindings.findChildViewById(rootView, thumbnailFiveId);
                                if (thumbnailFive != null) {
                                  final int actionsLayoutId = R.id.actionsLayout;
                                  final LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, actionsLayoutId);
                                  if (actionsLayout != null) {
                                    // The cast throws ClassCastException unless the root is a
                                    // ConstraintLayout; even after it succeeds, the constructor's
                                    // six lookups can still throw.
                                    return new FlowGridBinding((ConstraintLayout) rootView, flow, barrier, titleText, iconView, subtitleText, divider, captionText, avatarImage, badgeImage, nameText, thumbnailOne, thumbnailTwo, thumbnailThree, thumbnailFour, thumbnailFive, actionsLayout);
                                  }
                                  return missingView(rootView, actionsLayoutId);
                                }
                                return missingView(rootView, thumbnailFiveId);
                              }
                              return missingView(rootView, thumbnailFourId);
                            }
                            return missingView(rootView, thumbnailThreeId);
                          }
                          return missingView(rootView, thumbnailTwoId);
                        }
                        return missingView(rootView, thumbnailOneId);
                      }
                      return missingView(rootView, nameTextId);
                    }
                    return missingView(rootView, badgeImageId);
                  }
                  return missingView(rootView, avatarImageId);
                }
                return missingView(rootView, captionTextId);
              }
              return missingView(rootView, dividerId);
            }
            return missingView(rootView, subtitleTextId);
          }
          return missingView(rootView, iconViewId);
        }
        return missingView(rootView, titleTextId);
      }
      return missingView(rootView, barrierId);
    }
    return missingView(rootView, flowId);
  }

  // Fails with the resource name of the first required view that is absent.
  private static FlowGridBinding missingView(final View rootView, final int id) {
    // Turns the id into its package:type/entry name for the message; the method always throws, and
    // its return type lets every branch in bind end in return.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
