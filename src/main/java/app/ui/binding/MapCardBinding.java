/*
 * Binds the map_card layout, a MaterialCardView root holding a title, a subtitle, a Google Maps
 * MapView and a footer text, to typed references. bind looks the four children up in order and
 * constructs the binding only when all are found, so mapView is never null in a returned binding.
 * The inflate overloads reach the same bind after inflating detached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import com.melrerex.androidapp.R;

public final class MapCardBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MapView mapView;
    public final TextView footerText;

    public static MapCardBinding bind(View view) {
        // id follows the current lookup, so a card missing only mapView throws with the resource
        // name for R.id.mapView, and mapFooter is never checked.
        int id = R.id.mapTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.mapSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = R.id.mapView;
                // Cast to com.google.android.gms.maps.MapView, so the layout must declare that
                // class under this id.
                MapView mapView = (MapView) ViewBindings.findChildViewById(view, id);
                if (mapView != null) {
                    id = R.id.mapFooter;
                    TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (footerText != null) {
                        return new MapCardBinding((MaterialCardView) view, titleText, subtitleText, mapView, footerText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static MapCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // With attachToRoot true, parent is required for the addView below.
        View rootView = inflater.inflate(R.layout.map_card, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    private MapCardBinding(MaterialCardView rootView, TextView titleText, TextView subtitleText, MapView mapView, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.mapView = mapView;
        this.footerText = footerText;
    }
}
