/*
 * Binds the frame_info layout, a FrameLayout root, to an overlay view and a content layout holding
 * a primary and a secondary text. bind checks four IDs in order, overlay, contentLayout,
 * primaryText and secondaryText. The first one not found ends the chain, and its resource name
 * goes into the NullPointerException message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class FrameInfoBinding implements ViewBinding {
    private final FrameLayout rootLayout;

    /**
     * Typed only as View and found through the overlay ID, so callers get no widget-specific
     * methods without a cast.
     */
    public final View overlayView;

    public final LinearLayout contentLayout;

    public final TextView primaryText;

    public final TextView secondaryText;

    private FrameInfoBinding(
            final FrameLayout rootLayout,
            final View overlayView,
            final LinearLayout contentLayout,
            final TextView primaryText,
            final TextView secondaryText
    ) {
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static FrameInfoBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameInfoBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Attaching is applied separately after inflation, so the same bind path serves both the
        // attached and the detached case.
        final View root = inflater.inflate(R.layout.frame_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FrameInfoBinding.bind(root);
    }

    public static FrameInfoBinding bind(final View rootView) {
        // id is updated before each lookup so that the error at the end names the view that was
        // missing.
        int id = R.id.overlay;
        final View overlayView = ViewBindings.findChildViewById(rootView, id);
        if (overlayView != null) {
            id = R.id.contentLayout;
            final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.primaryText;
                final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                if (primaryText != null) {
                    id = R.id.secondaryText;
                    final TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryText != null) {
                        // The FrameLayout cast comes last; if all four children are found but the
                        // root is another type, ClassCastException is thrown.
                        return new FrameInfoBinding(
                                (FrameLayout) rootView,
                                overlayView,
                                contentLayout,
                                primaryText,
                                secondaryText
                        );
                    }
                }
            }
        }
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
