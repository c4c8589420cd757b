/*
 * Binds the icon_label_2 layout, a ConstraintLayout holding an icon and a text label. bind finds
 * both by id and throws naming the first one absent; the inflate methods create the tree and pass
 * it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView icon;

  public final TextView label;

  private IconLabelBinding2(ConstraintLayout root, ImageView icon,
      TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static IconLabelBinding2 bind(View rootView) {
    int id;
    // The icon is looked up first, so a layout missing both views reports labelIcon.
    missingId: {
      id = R.id.labelIcon;
      ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new IconLabelBinding2((ConstraintLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static IconLabelBinding2 inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static IconLabelBinding2 inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.icon_label_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
