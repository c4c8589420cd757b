/*
 * Binds the single_message layout, a LinearLayout root whose only required child is message; bind
 * throws a NullPointerException with that ID's resource name if message is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;

import com.melrerex.androidapp.R;

public final class SingleMessageBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView message;
    private SingleMessageBinding(LinearLayout root, TextView message) {
        this.root = root;
        this.message = message;
    }
    @NotNull
    public static SingleMessageBinding bind(@NotNull View view) {
        // With a single lookup, no labeled block is needed, and the null check throws directly.
        int id = R.id.message;
        TextView message = ViewBindings.findChildViewById(view, id);
        if (message == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast runs after the lookup, so a root of another type with message present throws
        // ClassCastException instead.
        return new SingleMessageBinding((LinearLayout) view, message);
    }
    @NotNull
    public static SingleMessageBinding inflate(@NotNull LayoutInflater layoutInflater) {
        return SingleMessageBinding.inflate(layoutInflater, null, false);
    }
    @NotNull
    public static SingleMessageBinding inflate(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int layoutId = R.layout.single_message;
        // viewGroup must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SingleMessageBinding.bind(view);
    }
    @NotNull
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
