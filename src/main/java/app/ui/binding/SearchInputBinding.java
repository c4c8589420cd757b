/*
 * Fills a caller's container with R.layout.search_input_layout and exposes its views: a search
 * field, image and button, plus a chat start button, message field and send button. Unlike the
 * other bindings, the root is the passed-in parent, not a view created here. bind checks the three
 * search views, and the constructor then requires the three chat views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class SearchInputBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever container was given to inflate
   * or bind, so nothing is cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final com.google.android.material.button.MaterialButton startChatButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText chatMessageText;

  @NonNull
  public final android.widget.ImageView chatSendButton;

  private SearchInputBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull ImageView imageView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.button = button;
      // These chat lookups run after bind's three search lookups; a missing one throws with its
      // bare id name.
      this.startChatButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.startChatButton),
              "Missing required view with ID: startChatButton");
      this.chatMessageText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.chatMessageText),
              "Missing required view with ID: chatMessageText");
      this.chatSendButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.chatSendButton),
              "Missing required view with ID: chatSendButton");
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check gives a null parent a
    // NullPointerException with the message parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind then
    // runs on parent itself. There is no attachToParent choice and no overload without a parent.
    inflater.inflate(R.layout.search_input_layout, parent);
    // Lookups cover all of parent's descendants, including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.searchEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new SearchInputBinding(rootView, editText, imageView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
