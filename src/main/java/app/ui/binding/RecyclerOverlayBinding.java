/*
 * Binds the recycler_overlay ConstraintLayout: an overlay view, an image, a message text, and two
 * RecyclerView references under the recycler and recyclerView ids. bind checks four of the views
 * and reports the first one absent by resource name. The constructor then looks up the
 * recyclerView id itself and fails with a fixed message if it is absent. The inflate paths build
 * the tree and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerOverlayBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View overlay;

  public final ImageView image;

  /**
   * Found under the recycler id, separate from recyclerView below; both ids must be present for a
   * binding to be built.
   */
  public final RecyclerView recycler;

  public final TextView message;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private RecyclerOverlayBinding(ConstraintLayout root, View overlay,
      ImageView image, RecyclerView recycler, TextView message) {
    this.root = root;
    this.overlay = overlay;
    this.image = image;
    this.recycler = recycler;
    this.message = message;
      // Throws a NullPointerException with this literal message when nothing has the recyclerView
      // id, after bind's own four checks have already passed.
      this.recyclerView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recyclerView),
              "Missing required view with ID: recyclerView");
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecyclerOverlayBinding bind(View rootView) {
    int id;
    // The image is checked first and the message last, so with several views missing, the earliest
    // in this order is the one reported.
    missingId: {
      id = R.id.overlayImage;
      ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlayMessage;
      TextView message = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new RecyclerOverlayBinding((ConstraintLayout) rootView, overlay, image, recycler,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerOverlayBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static RecyclerOverlayBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
