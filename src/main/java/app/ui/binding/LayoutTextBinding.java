/*
 * Exposes the container and text view of the layout_text layout under a RelativeLayout root. The
 * inflate overloads create the views and call bind, which requires both ids and throws a
 * NullPointerException naming the first missing one. Each child is stored under two field names,
 * so code using either pair of names reaches the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class LayoutTextBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout ll1;

  public final TextView text;

  /**
   * container and textTxt are aliases: the constructor sets them to the same objects as ll1 and
   * text, so a change to either view is seen through both names.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout container;

  @androidx.annotation.NonNull
  public final android.widget.TextView textTxt;

  private LayoutTextBinding(RelativeLayout rootView, LinearLayout ll1, TextView text) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.text = text;
      this.container = ll1;
      this.textTxt = text;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The name ClusterMarkerLayer inflates through; same as inflate. */
  public static LayoutTextBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent);
  }

  public static LayoutTextBinding bind(View rootView) {
    // Each required child is looked up in turn; a miss reports the id that was not found.
    int id;
    missingId: {
      id = R.id.layout_text_container;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.layout_text_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new LayoutTextBinding((RelativeLayout) rootView, ll1, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
