/*
 * Binds the scroll_content_2 layout, a FrameLayout root holding a LinearLayout and a ScrollView,
 * to typed fields. bind finds content and then scroll, throwing with the resource name of the
 * first missing ID. The inflate overloads inflate detached before delegating to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ScrollContentBinding2 implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout content;
    public final ScrollView scroll;

    private ScrollContentBinding2(FrameLayout rootView, LinearLayout content, ScrollView scroll) {
        this.rootView = rootView;
        this.content = content;
        this.scroll = scroll;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ScrollContentBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only. It must be non-null only when attachToParent is
     * true, because addView is then called on it.
     */
    public static ScrollContentBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_content_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollContentBinding2 bind(View rootView) {
        int id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll != null) {
                // The root cast requires a FrameLayout at the top of the layout.
                return new ScrollContentBinding2((FrameLayout) rootView, content, scroll);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
