/*
 * Binds the simple_text_2 layout, whose root is itself a single TextView, so no child lookups are
 * needed. bind casts the given view and stores it both as root and as text. The inflate overloads
 * inflate the layout and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding4 implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  /**
   * Both fields refer to the same TextView when built by bind, so changes made through text show
   * on the root.
   */
  private SimpleTextBinding4(@NonNull final TextView root, @NonNull final TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SimpleTextBinding4 bind(@NonNull final View rootView) {
    // Gives an explicit NullPointerException naming rootView for a null argument, before the cast
    // below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the view passed in is not a TextView.
    final TextView view = (TextView) rootView;
    return new SimpleTextBinding4(view, view);
  }

  @NonNull
  public static SimpleTextBinding4 inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextBinding4 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached, with parent used only for layout parameters, then adds the view to
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.simple_text_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
