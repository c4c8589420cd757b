/*
 * Wraps the radio_item layout, rooted at a LinearLayout, in a single RadioButton field. Both
 * inflate overloads pass the inflated root to bind, which finds the button by id and throws,
 * naming the id, if it is missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class RadioItemBinding2 implements ViewBinding {
  public final android.widget.RadioButton radioButton;

  private final android.widget.LinearLayout rootView;

  private RadioItemBinding2(android.widget.LinearLayout rootView,
      android.widget.RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RadioItemBinding2 inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RadioItemBinding2 inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the next step attaches it only when asked.
    android.view.View root = inflater.inflate(R.layout.radio_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RadioItemBinding2 bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.radioButton;
      // The view must be a RadioButton; another type under this id throws ClassCastException when
      // it is assigned.
      android.widget.RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new RadioItemBinding2((android.widget.LinearLayout) rootView, radioButton);
    }
    // The only id that can fail here is radioButton, whose full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
