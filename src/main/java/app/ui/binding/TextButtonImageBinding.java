/*
 * Binds a text view, a Material button and an image from the text_button_image layout under a
 * LinearLayout root. bind checks its three ids in order, and the constructor then resolves photo
 * and descriptionText on its own, so a valid layout needs all five ids. A view that bind finds
 * missing is named by its full resource name; one missing in the constructor is named by the short
 * literal in its message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class TextButtonImageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton button;

  public final ImageView image;

  public final TextView text;

  /**
   * photo and descriptionText are looked up by the constructor rather than passed in, so they are
   * checked only after bind's three lookups succeed.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView photo;

  @androidx.annotation.NonNull
  public final android.widget.TextView descriptionText;

  private TextButtonImageBinding(LinearLayout rootView, TextView text, MaterialButton button,
      ImageView image) {
    this.rootView = rootView;
    this.text = text;
    this.button = button;
    this.image = image;
      // Objects.requireNonNull throws a NullPointerException with the given message when the
      // lookup returns null, the same exception type bind throws.
      this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
              "Missing required view with ID: photo");
      this.descriptionText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.descriptionText),
              "Missing required view with ID: descriptionText");
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextButtonImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextButtonImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_button_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextButtonImageBinding bind(View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      id = R.id.text_button_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_button_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text_button_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the constructor's extra lookups run on that same
      // root.
      return new TextButtonImageBinding((LinearLayout) rootView, text, button, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
