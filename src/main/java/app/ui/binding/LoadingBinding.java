/*
 * Holds typed references into the loading layout, a ConstraintLayout with an image, a ProgressBar,
 * a divider and a label. bind tries headerImage, progressBar, footerDivider and emptyLabel in that
 * order. The first ID that finds no view stops the lookups and is reported by resource name in a
 * NullPointerException. The inflate methods create the tree and hand its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class LoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final ProgressBar progressBar;

  public final View divider;

  public final TextView label;

  private LoadingBinding(ConstraintLayout rootView, ImageView image, ProgressBar progressBar,
      View divider, TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
    this.divider = divider;
    this.label = label;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names and IDs differ here: image comes from headerImage, divider from footerDivider
      // and label from emptyLabel, so layout edits must keep those IDs.
      id = R.id.headerImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      // Kept as a plain View, with no cast, so the layout can use any view type for the divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyLabel;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LoadingBinding((ConstraintLayout) rootView, image, progressBar, divider, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
