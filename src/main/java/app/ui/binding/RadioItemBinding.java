package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Binding for a list item with an icon, a thumbnail, a name and a radio button, all required.
 */
public final class RadioItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ImageView iconView;
    public final ImageView thumbnail;
    public final TextView nameText;
    public final RadioButton radioButton;

    private RadioItemBinding(ConstraintLayout root,
                             ImageView iconView,
                             ImageView thumbnail,
                             TextView nameText,
                             RadioButton radioButton) {
        this.root = root;
        this.iconView = iconView;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
        this.radioButton = radioButton;
    }

    /**
     * The first missing ID throws a NullPointerException naming it, checked in the order icon,
     * thumbnail, name, radio button. The icon is found under radioIcon.
     */
    public static RadioItemBinding bind(View rootView) {
        ImageView iconView = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.radioIcon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.radioIcon));
        }

        ImageView thumbnail = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.thumbnail);
        if (thumbnail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.thumbnail));
        }

        TextView nameText = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.nameText);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.nameText));
        }

        RadioButton radioButton = ViewBindings.findChildViewById(rootView, AppResources.ResourceIds.radioButton);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(AppResources.ResourceIds.radioButton));
        }

        // iconView and thumbnail are both ImageView, so swapping them here compiles without
        // complaint.
        return new RadioItemBinding((ConstraintLayout) rootView, iconView, thumbnail, nameText, radioButton);
    }

    public static RadioItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static RadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(AppResources.ResourceIds2.radioItem, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
