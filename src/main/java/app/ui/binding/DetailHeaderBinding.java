/*
 * Wraps the detail header layout and holds typed references to its barrier, image, title, details
 * and footer containers, and its subtitle, price and address texts. bind looks up eight of these
 * children in order and stops at the first one missing, throwing a NullPointerException that names
 * it. After bind succeeds, the constructor performs two further lookups, ratingBadge and
 * detailsLabel. Each of those throws its own NullPointerException if the view is absent, so a
 * binding exists only when all ten children are present.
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

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final android.widget.TextView ratingBadge;

  @NonNull
  public final android.widget.TextView detailsLabel;

  private DetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView image, @NonNull TextView title, @NonNull LinearLayout detailsLayout,
      @NonNull TextView subtitle, @NonNull TextView price, @NonNull TextView address,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.image = image;
    this.title = title;
    this.detailsLayout = detailsLayout;
    this.subtitle = subtitle;
    this.price = price;
    this.address = address;
    this.footerLayout = footerLayout;
      // These two lookups run inside the constructor rather than in bind, so their failure message
      // carries a fixed name instead of the resolved resource name. findChildViewById is generic,
      // so the result is assigned as a TextView without an explicit cast. A view of another type
      // under these ids would fail at the assignment.
      this.ratingBadge = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ratingBadge),
              "Missing required view with ID: ratingBadge");
      this.detailsLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.detailsLabel),
              "Missing required view with ID: detailsLabel");
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before each lookup so that, after a break, it holds the id that was not found. For
    // example, if title is absent, image has already been found, and the exception names title.
    missingId: {
      id = R.id.barrier;
      // The Barrier is looked up like any other child, so the layout must give it the id barrier
      // for binding to succeed.
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. The constructor then adds the two remaining
      // lookups against that same root.
      return new DetailHeaderBinding((ConstraintLayout) rootView, barrier, image, title,
          detailsLayout, subtitle, price, address, footerLayout);
    }
    // Resolving the id to its resource name makes the message name the first view in lookup order
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
