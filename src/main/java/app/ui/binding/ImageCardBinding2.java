/*
 * Binds the image_card2 layout, a ConstraintLayout with two images, four texts and a divider, to
 * typed fields. Both inflate overloads end in bind, which resolves the seven children by ID in a
 * fixed order. On the first absent child it throws with that child's resource name; otherwise it
 * builds a binding whose fields are final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ImageCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView secondText;

  /**
   * Typed as a plain View, so bind accepts any view class under this ID without a
   * ClassCastException.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView secondImage;

  /**
   * Parameter order matches bind's lookups. With four TextView and two ImageView parameters,
   * swapping same-typed arguments would compile and silently bind the wrong views.
   */
  private ImageCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull View divider,
      @NonNull TextView thirdText, @NonNull ImageView secondImage, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
    this.thirdText = thirdText;
    this.secondImage = secondImage;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root. The parent, if any, only supplies
    // layout params until the root is added below.
    View root = inflater.inflate(R.layout.image_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every break leaves id set to the lookup that returned null, which the code after the block
    // reports.
    missingId: {
      id = R.id.image_card_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.image_card_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.image_card_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.image_card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_card_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.image_card_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.image_card_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new ImageCardBinding2((ConstraintLayout) rootView, firstImage, firstText, secondText,
          divider, thirdText, secondImage, fourthText);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
