/*
 * Binds the res_image_text layout. inflate builds it, and bind finds the icon, spacer, title and
 * subtitle under a ConstraintLayout root in that order, failing with a NullPointerException that
 * names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Space spacer;

  /**
   * Found under the shared R.id.title, while the other three fields use item-prefixed ids.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ImageTextBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull Space spacer, @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = rootView;
    this.icon = icon;
    this.spacer = spacer;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextBinding4 bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the throw, with id left at the failed lookup; for
    // example, a missing itemSpacer means title and itemSubtitle are never checked.
    missingId: {
      id = R.id.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.itemSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; otherwise this throws
      // ClassCastException.
      return new ImageTextBinding4((ConstraintLayout) rootView, icon, spacer, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params to the root but returns the
    // root itself, so bind gets the view it expects; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.res_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
