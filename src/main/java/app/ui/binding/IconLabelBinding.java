/*
 * Binds the icon_label layout, a RelativeLayout with an icon, a text field and a label, into typed
 * fields. bind checks icon and textField and passes them in, while the constructor looks up label
 * itself. Because every path goes through bind and then the constructor, all three children must
 * exist. The inflate overloads inflate the layout and feed its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView textField;

    @NonNull
    public final android.widget.TextView label;

    private IconLabelBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.icon = imageView;
        this.textField = textView;
        // A missing label is reported here as a NullPointerException with a fixed message that
        // uses the plain name rather than the resource name that bind reports. It is thrown only
        // after icon and textField have both been found.
        this.label = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(relativeLayout, R.id.label),
                "Missing required view with ID: label");
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View view) {
        int i = R.id.icon;
        ImageView iconView = ViewBindings.findChildViewById(view, i);
        if (iconView != null) {
            i = R.id.textField;
            TextView labelView = ViewBindings.findChildViewById(view, i);
            if (labelView != null) {
                return new IconLabelBinding((RelativeLayout) view, iconView, labelView);
            }
        }
        // This line is reached when icon or textField is absent. i still holds the ID that failed,
        // and getResourceName turns it into the package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParentRoot) {
        View itemView = inflater.inflate(R.layout.icon_label, parent, false);
        if (attachToParentRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
