/*
 * Wraps an info row and keeps typed references to its title, detail and value texts and a spacer
 * view. inflate inflates the layout and delegates to bind. bind searches for the four children in
 * a fixed order and builds the binding only when every one is found. The first absent child raises
 * a NullPointerException that names its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  private InfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailView,
      @NonNull View spacer, @NonNull TextView titleView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.spacer = spacer;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters during inflation. It receives the view just below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id tracks the lookup in progress, so a break reports exactly the child that was absent. For
    // example, with infoTitle and infoDetail present but infoValue absent, the message names
    // infoValue.
    missingId: {
      id = R.id.infoTitle;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.infoDetail;
      TextView detailView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.infoValue;
      TextView valueView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.infoSpacer;
      // The spacer is stored as a plain View without a cast, so any view type with this id
      // satisfies the lookup.
      View spacer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is of a
      // different type.
      return new InfoBinding((ConstraintLayout) rootView, detailView, spacer, titleView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
