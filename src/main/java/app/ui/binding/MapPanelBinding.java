package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import app.resources2.AppResources;

/**
 * Binding for the map panel layout, with a LinearLayout root and six required children.
 */
public final class MapPanelBinding implements ViewBinding {
    private final LinearLayout root;

    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final TextView titleText;
    /**
     * mapView is handed out as is. The Maps SDK expects its owner to forward lifecycle calls such
     * as onCreate and onResume to it, and this binding forwards none.
     */
    public final MapView mapView;
    public final MaterialButton actionButton;
    public final View bottomDivider;

    private MapPanelBinding(LinearLayout root,
                            MaterialButton leftButton,
                            MaterialButton rightButton,
                            TextView titleText,
                            MapView mapView,
                            MaterialButton actionButton,
                            View bottomDivider) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.mapView = mapView;
        this.actionButton = actionButton;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Fails on the first missing ID with a NullPointerException naming it. The check order is left
     * button, right button, title, map, action, divider.
     */
    public static MapPanelBinding bind(View rootView) {
        MaterialButton leftButton = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.leftButton);
        if (leftButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.leftButton));
        }

        MaterialButton rightButton = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.rightButton);
        if (rightButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.rightButton));
        }

        TextView titleText = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.titleText));
        }

        MapView mapView = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.mapView);
        if (mapView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.mapView));
        }

        // The action button is found under mapActionButton, which is separate from the
        // actionButton ID that other bindings use.
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.mapActionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.mapActionButton));
        }

        View bottomDivider = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.bottomDivider);
        if (bottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.bottomDivider));
        }

        return new MapPanelBinding(
                (LinearLayout) rootView,
                leftButton,
                rightButton,
                titleText,
                mapView,
                actionButton,
                bottomDivider
        );
    }

    public static MapPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and then added. That way bind always gets the panel root,
     * whereas inflating with attachToRoot true would return the parent instead.
     */
    public static MapPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(AppResources.ResourceIds2.mapPanel, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
