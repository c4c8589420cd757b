/*
 * Inflates or wraps the photo_view_2 layout and holds four required children under a FrameLayout
 * root: a container frame, a title, a PhotoView and a progress bar. bind finds them by id in a
 * fixed order and constructs the holder only when all are present. The first missing view is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.photoview.PhotoView;

import com.melrerex.androidapp.R;

public final class PhotoViewBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.photoContainer. This is a child frame, separate from the root FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Bound from R.id.photoTitle.
   */
  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.photo.
   */
  @NonNull
  public final PhotoView photo;

  /**
   * Bound from R.id.progressBar.
   */
  @NonNull
  public final ProgressBar progress;

  private PhotoViewBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView title, @NonNull PhotoView photo, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.photo = photo;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind. A given parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.photo_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after this block can name the missing view. For
    // example, if only the progress bar is absent, the first three checks pass and the message
    // names R.id.progressBar.
    missingId: {
      id = R.id.photoContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.photoTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new PhotoViewBinding2((FrameLayout) rootView, container, title, photo, progress);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
