/*
 * Turns an icon-and-label row into a binding with typed fields, either by inflating the layout or
 * by binding a tree the caller already has. Inflation always goes through bind, so both paths run
 * the same steps: icon first, then label, then the root cast.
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

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.image_text_2. The root must be a LinearLayout holding an ImageView with ID icon and
 * a TextView with ID label.
 */
public final class ImageTextBinding5 implements ViewBinding {
  private final LinearLayout root;

  public final ImageView icon;

  public final TextView label;

  private ImageTextBinding5(@NonNull final LinearLayout root, @NonNull final ImageView icon,
      @NonNull final TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextBinding5 inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no layout params from a parent.
    return ImageTextBinding5.inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding5 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // An attachToParent of true requires a non-null parent, which receives the view only after
    // inflation finishes.
    final View root = inflater.inflate(R.layout.image_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ImageTextBinding5.bind(root);
  }

  @NonNull
  public static ImageTextBinding5 bind(@NonNull final View rootView) {
    // Searches beneath the root. A missing icon stops binding before label is looked up.
    final ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root other than LinearLayout throws ClassCastException here, after both children were
    // found.
    return new ImageTextBinding5((LinearLayout) rootView, icon, label);
  }
}
