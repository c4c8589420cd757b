/*
 * Wraps the view tree of R.layout.loading and exposes its image, progress bar, overlay and message
 * text as typed fields on a ConstraintLayout root. inflate always delegates to bind. bind looks up
 * the four children in field order, throws a NullPointerException naming the first missing ID, and
 * only then casts the root. Instances just hold views and do no state handling of their own.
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

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView image;

  public final ProgressBar progressBar;

  /**
   * Kept as plain View because bind does not cast it; any view class carrying the overlay ID is
   * accepted.
   */
  public final View overlay;

  public final TextView messageText;

  private LoadingBinding2(@NonNull final ConstraintLayout root, @NonNull final ImageView image,
      @NonNull final ProgressBar progressBar, @NonNull final View overlay,
      @NonNull final TextView messageText) {
    this.root = root;
    this.image = image;
    this.progressBar = progressBar;
    this.overlay = overlay;
    this.messageText = messageText;
  }

  @NonNull
  public static LoadingBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return LoadingBinding2.inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so the return value is the layout's own root. When attachToParent
    // is true, parent must be non-null because it is used directly.
    final View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LoadingBinding2.bind(root);
  }

  @NonNull
  public static LoadingBinding2 bind(@NonNull final View rootView) {
    // A view with the right ID but another class throws ClassCastException, which is a different
    // failure from the missing-view path below.
    final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
    if (image == null) {
      // For example, a layout without image yields the prefix plus the resource name of
      // R.id.image, and progressBar, overlay and messageText are never looked up.
      final String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ProgressBar progressBar =
        (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.progressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final View overlay = ViewBindings.findChildViewById(rootView, R.id.overlay);
    if (overlay == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.overlay);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView messageText =
        (TextView) ViewBindings.findChildViewById(rootView, R.id.messageText);
    if (messageText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.messageText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes last, so a root that is not a ConstraintLayout fails only after every
    // child lookup succeeded.
    return new LoadingBinding2((ConstraintLayout) rootView, image, progressBar, overlay,
        messageText);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
