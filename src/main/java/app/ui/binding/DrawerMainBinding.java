/*
 * Binds the drawer_main layout, rooted at a DrawerLayout, to its toolbar, mode switch, floating
 * button, content, overlay and footer frames, loader, navigation panel and three text views. bind
 * walks eleven child IDs in one fixed chain and throws a NullPointerException naming the first one
 * that is missing. The constructor then looks up two more views, loaderLayout and
 * settingsDrawerHeader, so a binding is built only when all thirteen are found. Those two checks
 * report a fixed text name instead of the resource name that bind uses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.melrerex.ui.car_mode.RadarLoaderView;

import com.melrerex.androidapp.R;

public final class DrawerMainBinding implements ViewBinding {
    private final DrawerLayout rootLayout;

    public final SwitchCompat switchCompat;

    public final FloatingActionButton fab;

    public final FrameLayout contentFrame;

    /**
     * The same object as the root, taken from the cast in bind.
     */
    public final DrawerLayout drawerLayout;

    public final FrameLayout overlayFrame;

    public final RadarLoaderView radarLoader;

    public final NavigationView navigationView;

    public final FrameLayout footerFrame;

    public final TextView titleView;

    public final Toolbar toolbar;

    public final TextView subtitleView;

    public final TextView statusView;

    /**
     * Unlike the other fields, this view is found by the constructor itself, under the root, and
     * not passed in by bind.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout loaderLayout;

    @androidx.annotation.NonNull
    public final android.view.View settingsDrawerHeader;

    /**
     * Only bind calls this, after all eleven of its lookups have succeeded.
     */
    private DrawerMainBinding(
            final DrawerLayout rootLayout,
            final SwitchCompat switchCompat,
            final FloatingActionButton fab,
            final FrameLayout contentFrame,
            final DrawerLayout drawerLayout,
            final FrameLayout overlayFrame,
            final RadarLoaderView radarLoader,
            final NavigationView navigationView,
            final FrameLayout footerFrame,
            final TextView titleView,
            final Toolbar toolbar,
            final TextView subtitleView,
            final TextView statusView
    ) {
        this.rootLayout = rootLayout;
        this.switchCompat = switchCompat;
        this.fab = fab;
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.overlayFrame = overlayFrame;
        this.radarLoader = radarLoader;
        this.navigationView = navigationView;
        this.footerFrame = footerFrame;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        // These lookups run only after every check in bind has passed, so a layout that lacks both
        // a view checked by bind and loaderLayout reports the bind view. Objects.requireNonNull
        // throws a NullPointerException carrying the literal ID name when a view is absent.
        this.loaderLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootLayout, R.id.loaderLayout),
                "Missing required view with ID: loaderLayout");
        this.settingsDrawerHeader = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootLayout, R.id.settingsDrawerHeader),
                "Missing required view with ID: settingsDrawerHeader");
    }

    @Override
    public DrawerLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    public static DrawerMainBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrawerMainBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // parent only supplies layout params here; attaching is decided by the flag below.
        final View root = inflater.inflate(R.layout.drawer_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DrawerMainBinding.bind(root);
    }

    public static DrawerMainBinding bind(final View rootView) {
        // switchCompat is found through the modeSwitch ID and is the first link in the chain.
        int id = R.id.modeSwitch;
        final SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
        if (switchCompat != null) {
            id = R.id.fab;
            final FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab != null) {
                id = R.id.contentFrame;
                final FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
                if (contentFrame != null) {
                    // The root is cast partway through the chain, so a root that is not a
                    // DrawerLayout fails with ClassCastException only after the first three views
                    // were found.
                    final DrawerLayout layout = (DrawerLayout) rootView;
                    id = R.id.overlayFrame;
                    final FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
                    if (overlayFrame != null) {
                        id = R.id.radarLoader;
                        final RadarLoaderView radarLoader = ViewBindings.findChildViewById(rootView, id);
                        if (radarLoader != null) {
                            id = R.id.navigationView;
                            final NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
                            if (navigationView != null) {
                                id = R.id.footerFrame;
                                final FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
                                if (footerFrame != null) {
                                    // The title and subtitle text views come from the drawerTitle
                                    // and drawerSubtitle IDs; statusView comes from statusText.
                                    id = R.id.drawerTitle;
                                    final TextView titleView = ViewBindings.findChildViewById(rootView, id);
                                    if (titleView != null) {
                                        id = R.id.toolbar;
                                        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            id = R.id.drawerSubtitle;
                                            final TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleView != null) {
                                                id = R.id.statusText;
                                                final TextView statusView = ViewBindings.findChildViewById(rootView, id);
                                                if (statusView != null) {
                                                    // The root is passed twice, once cast again and once
                                                    // as the earlier local, so rootLayout and
                                                    // drawerLayout end up the same view.
                                                    return new DrawerMainBinding(
                                                            (DrawerLayout) rootView,
                                                            switchCompat,
                                                            fab,
                                                            contentFrame,
                                                            layout,
                                                            overlayFrame,
                                                            radarLoader,
                                                            navigationView,
                                                            footerFrame,
                                                            titleView,
                                                            toolbar,
                                                            subtitleView,
                                                            statusView
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view in the chain that was not found; for example, it is R.id.toolbar
        // when every view before it was present.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
