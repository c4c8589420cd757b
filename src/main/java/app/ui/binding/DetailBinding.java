/*
 * Binds the detail layout, a NestedScrollView with many required children. inflate loads
 * R.layout.detail, adds it to the parent only when asked, and calls bind. bind checks ten ids one
 * after another; the first absent one ends the labelled block and its resource name goes into a
 * NullPointerException. Once all ten are found, the private constructor also resolves photo and
 * avmItemsLayout. A layout therefore needs twelve children to bind, and the last two fail with
 * messages built from fixed text rather than resource names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final FrameLayout frameContainer;

  public final ImageView iconView;

  public final ImageView imageView;

  public final MaterialButton actionButton;

  public final Space spacer;

  public final ProgressBar progressBar;

  public final TextView titleView;

  public final LinearLayout contentLayout;

  public final TextView subtitleView;

  public final TextView descriptionView;

  /**
   * Not part of bind's labelled block. Resolved in the constructor, and a null result throws with
   * the literal "photo" in the message.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView photo;

  /**
   * Looked up after photo in the constructor. If both are missing, only photo is reported.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout avmItemsLayout;

  private DetailBinding(NestedScrollView rootView, TextView titleView, LinearLayout contentLayout,
      FrameLayout frameContainer, ImageView imageView, MaterialButton actionButton,
      TextView subtitleView, TextView descriptionView, Space spacer, ImageView iconView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.spacer = spacer;
    this.iconView = iconView;
    this.progressBar = progressBar;
      // Searches from the NestedScrollView root that bind has already validated and cast.
      this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
              "Missing required view with ID: photo");
      this.avmItemsLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.avmItemsLayout),
              "Missing required view with ID: avmItemsLayout");
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static DetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params here. The returned binding always wraps the inflated
    // root, whether or not it is attached below.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the order title_text, content_layout, frame_container, image_view,
      // action_button, subtitle_text, description_text, spacer, icon_view, progress_bar. The
      // earliest missing id in that order is the one reported.
      id = R.id.title_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.spacer;
      // A Space is required even though it shows nothing. Without it bind fails like for any other
      // child.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root. The constructor arguments follow the parameter
      // order, not the lookup order.
      return new DetailBinding((NestedScrollView) rootView, titleView, contentLayout,
          frameContainer, imageView, actionButton, subtitleView, descriptionView, spacer, iconView,
          progressBar);
    }
    // Only ids from the ten bind lookups reach this line. photo and avmItemsLayout fail in the
    // constructor instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
