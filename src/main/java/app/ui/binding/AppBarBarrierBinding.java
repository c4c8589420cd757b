/*
 * Holds typed references to the views of the app_bar_barrier layout, so callers reach them without
 * repeated lookups. The inflate overloads build the view tree from that layout and pass its root
 * to bind. bind searches for eleven child views by id in a fixed order and builds an instance only
 * when all of them are present; the first absent id ends the search with a NullPointerException
 * naming it. The root must also be a ConstraintLayout, because bind casts it once the lookups
 * succeed. Every field is final, so an instance keeps the views that were present when it was
 * bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrerex.androidapp.R;

public final class AppBarBarrierBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View overlay;

    @NonNull
    public final View separator;

    /**
     * Private, so the root is reached only through getRoot, which returns it with its
     * ConstraintLayout type rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView infoText;

    /**
     * Only stores its arguments; it is private, so every instance comes from bind, which has
     * already null-checked each view. Five parameters are TextView and three are plain View, so
     * swapping two of them here or at the call site still compiles but binds the wrong widget.
     */
    private AppBarBarrierBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppBarLayout appBar,
        @NonNull Barrier barrier,
        @NonNull View separator,
        @NonNull Space spacer,
        @NonNull TextView titleText,
        @NonNull View overlay,
        @NonNull FrameLayout container,
        @NonNull TextView subtitleText,
        @NonNull TextView infoText,
        @NonNull Toolbar toolbar,
        @NonNull TextView footerText
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.barrier = barrier;
        this.separator = separator;
        this.spacer = spacer;
        this.titleText = titleText;
        this.overlay = overlay;
        this.container = container;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Sets id before each lookup, so on a break id still holds the lookup that failed. Example:
     * appBar and barrier are found but separator is null; the loop exits with id equal to
     * R.id.separator and the exception names that resource. Views found before the failure are
     * dropped.
     */
    @NonNull
    public static AppBarBarrierBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        do {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break;
            }
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break;
            }
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break;
            }
            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break;
            }
            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break;
            }
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break;
            }
            // The cast runs only after all eleven lookups succeed, so a root of another type fails
            // with ClassCastException rather than the missing-view message.
            return new AppBarBarrierBinding(
                (ConstraintLayout) rootView,
                appBar,
                barrier,
                separator,
                spacer,
                titleText,
                overlay,
                container,
                subtitleText,
                infoText,
                toolbar,
                footerText
            );
        } while (false);
        // getResourceName turns the int id into its package:type/entry name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent the root gets no layout params from a container; the caller supplies those
     * when it adds the root somewhere.
     */
    @NonNull
    public static AppBarBarrierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarBarrierBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent, while this method decides on attaching. bind runs on the same root either
        // way.
        View root = inflater.inflate(R.layout.app_bar_barrier, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
