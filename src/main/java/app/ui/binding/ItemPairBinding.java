/*
 * Wraps the item_pair layout, rooted at a RelativeLayout, in typed fields for title and
 * description texts, images and icons, and a value text. bind finds four views and passes them to
 * the private constructor. The constructor then finds leadingIcon, valueText and trailingIcon
 * against the same root. A missing view in either place throws NullPointerException, and the two
 * messages differ in form.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ItemPairBinding implements ViewBinding {
  private final android.widget.RelativeLayout rootView;

  public final android.widget.TextView descriptionText;

  public final android.widget.ImageView imageView;

  public final android.widget.ImageView logoImage;

  public final android.widget.TextView titleText;

  /**
   * This field and the next two are filled in the constructor, not by bind, so bind's exception
   * never names them.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView leadingIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView valueText;

  @androidx.annotation.NonNull
  public final android.widget.ImageView trailingIcon;

  /**
   * The four arguments come from bind already checked. The three lookups below run afterwards, in
   * declaration order.
   */
  private ItemPairBinding(android.widget.RelativeLayout rootView,
      android.widget.TextView descriptionText, android.widget.ImageView imageView,
      android.widget.ImageView logoImage, android.widget.TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.logoImage = logoImage;
    this.titleText = titleText;
      // requireNonNull's message uses the bare id name. For example, if leadingIcon is found but
      // valueText is not, the message ends in valueText and trailingIcon is never looked up.
      this.leadingIcon = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.leadingIcon),
              "Missing required view with ID: leadingIcon");
      this.valueText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.valueText),
              "Missing required view with ID: valueText");
      this.trailingIcon = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.trailingIcon),
              "Missing required view with ID: trailingIcon");
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPairBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemPairBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only supplies layout params.
    android.view.View root = inflater.inflate(R.layout.item_pair, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemPairBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // bind checks these four ids in this order and stops at the first absent one.
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.logoImage;
      android.widget.ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      android.widget.ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order (description, image, logo, title), not the
      // lookup order. The constructor's own lookups can still throw from this line.
      return new ItemPairBinding((android.widget.RelativeLayout) rootView, descriptionText, imageView, logoImage, titleText);
    }
    // For example, when titleText and descriptionText are found but logoImage is not, the message
    // carries logoImage's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
