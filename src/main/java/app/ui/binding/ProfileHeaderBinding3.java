/*
 * Binds the profile_header layout under a ConstraintLayout root to nine typed children, among them
 * a barrier, an image, text fields and two LinearLayout containers. inflate creates the views
 * detached, attaches them when asked and passes the root to bind. bind resolves each child by id
 * in a fixed order and throws a NullPointerException carrying the resource name of the first one
 * it cannot find, so a returned instance has every field set.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * View binding for the {@link LayoutIds#profileHeader} layout.
 */
public final class ProfileHeaderBinding3 implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper, looked up by id like the other children.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rating;

  @NonNull
  public final LinearLayout footer;

  private ProfileHeaderBinding3(@NonNull ConstraintLayout rootView,
      @NonNull Barrier headerBarrier, @NonNull ImageView thumbnail, @NonNull TextView title,
      @NonNull View divider, @NonNull LinearLayout detailsContainer, @NonNull TextView subtitle,
      @NonNull TextView price, @NonNull TextView rating, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.headerBarrier = headerBarrier;
    this.thumbnail = thumbnail;
    this.title = title;
    this.divider = divider;
    this.detailsContainer = detailsContainer;
    this.subtitle = subtitle;
    this.price = price;
    this.rating = rating;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind receives the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block is left only by a break or by the return at its end, so the code after it runs
    // only with id naming an absent view.
    missingId: {
      id = R.id.headerBarrier;
      // The generic lookup is cast at assignment, so a non-Barrier under this id throws
      // ClassCastException instead of taking the missing-view path.
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Cast only after all nine lookups succeed; a root of another type throws
      // ClassCastException.
      return new ProfileHeaderBinding3((ConstraintLayout) rootView, headerBarrier, thumbnail, title,
          divider, detailsContainer, subtitle, price, rating, footer);
    }
    // For a missing price view, id equals R.id.price here and the message gives its
    // package:id/price name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
