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
        ImageView iconView = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.radioIcon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.radioIcon));
        }

        ImageView thumbnail = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.thumbnail);
        if (thumbnail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.thumbnail));
        }

        TextView nameText = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.nameText);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.nameText));
        }

        RadioButton radioButton = ViewBindings.findChildViewById(rootView, com.melrerex.androidapp.R.id.radioButton);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melrerex.androidapp.R.id.radioButton));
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
        View v = inflater.inflate(com.melrerex.androidapp.R.layout.radioItem, parent, false);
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
