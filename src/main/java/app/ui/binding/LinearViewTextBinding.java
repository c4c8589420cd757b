/*
 * Binds R.layout.linear_view_text_layout to a LinearLayout root, one untyped View and a TextView,
 * plus an optional divider. bind requires the view and the text. The constructor looks up
 * R.id.divider without a null check, so divider is null when the layout has no such view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class LinearViewTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View view;

  @NonNull
  public final TextView text;

  @Nullable
  public final android.view.View divider;

  private LinearViewTextBinding(@NonNull LinearLayout rootView, @NonNull View view,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.view = view;
    this.text = text;
      this.divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.divider);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the addView below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.linear_view_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearViewTextBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.viewTextView;
      // Fetched as a plain View, so any widget type under R.id.viewTextView passes.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // R.id.commonLabel is also used by ConstraintImageTextBinding. This lookup only
      // searches this root.
      id = R.id.commonLabel;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LinearViewTextBinding((LinearLayout) rootView, view, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
