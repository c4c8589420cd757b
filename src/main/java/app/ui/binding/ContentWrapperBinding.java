package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a FrameLayout wrapping one included layout. The include is exposed as a nested
 * IncludedBinding rather than a raw view.
 */
public final class ContentWrapperBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final IncludedBinding content;

    private ContentWrapperBinding(FrameLayout rootView,
                                  IncludedBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ContentWrapperBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ContentWrapperBinding inflateWithParent(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.resources2.ResourceIds2.contentWrapper, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentWrapperBinding bind(View rootView) {
        int id = app.resources2.ResourceIds.content;
        View content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            // Anything IncludedBinding.bind throws propagates from here, before this binding is
            // constructed. The message below covers only an absent include.
            IncludedBinding binding_content = IncludedBinding.bind(content);
            // Throws ClassCastException if the root is not a FrameLayout.
            return new ContentWrapperBinding((FrameLayout) rootView, binding_content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
