/*
 * Binds the map_card_2 layout: a LinearLayout root, a title TextView, a MapView and a
 * directionsText TextView. bind checks title and map and reports the first missing one by its
 * resource name. The constructor then looks up directionsText itself, so that view is checked only
 * after the other two are found.
 */
package app.ui.binding;


import com.melrerex.androidapp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

public final class MapCardBinding2 implements ViewBinding {
  private final LinearLayout root;

  public final TextView title;

  public final MapView map;

  /**
   * Assigned the same MapView as map, so the two fields refer to one object.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  @NonNull
  public final android.widget.TextView directionsText;

  private MapCardBinding2(LinearLayout root, TextView title, MapView map) {
    this.root = root;
    this.title = title;
    this.map = map;
      this.mapView = map;
      // Throws NullPointerException with this fixed message when directionsText is absent; unlike
      // the errors from bind, the message carries this plain name and not the resource name.
      this.directionsText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.directionsText),
              "Missing required view with ID: directionsText");
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MapCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCardBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error below.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The constructor can still throw after this point if directionsText is absent.
      return new MapCardBinding2((LinearLayout) rootView, title, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
