/*
 * Binds a LinearLayout that holds a single required TextView found under simpleTextId, exposed as
 * textView. Both inflate methods inflate the layout and pass its root to bind. bind throws a
 * NullPointerException naming simpleTextId if the child is absent.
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

public final class SimpleTextBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private SimpleTextBinding3(@NonNull LinearLayout linearLayout, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.textView = textView2;
    }

    @NonNull
    public static SimpleTextBinding3 bind(@NonNull View view) {
        // Only one lookup is made, so on failure id can only be simpleTextId.
        int id = R.id.simpleTextId;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView3 != null) {
            // The root must be a LinearLayout and the child a TextView, or a cast throws
            // ClassCastException.
            return new SimpleTextBinding3((LinearLayout) view, textView3);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SimpleTextBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding3 inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent provides layout params only. The view is attached below only when z is true,
        // which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.simple_text_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout wrapper, not the TextView inside it.
        return this.rootView;
    }
}
