/*
 * Gives typed access to seven required children of the toolbar_screen layout, rooted at a
 * WindowInsetsFrameLayout: an AppBarLayout, two FrameLayout containers, an image, a title, a
 * LinearLayout and a MaterialToolbar. inflate builds the layout and passes its root to bind. bind
 * looks up appBar, contentFrame, headerImage, title, infoLayout, bottomFrame and toolbar in that
 * order and throws naming the first missing id. Fields are final and set only through the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class ToolbarScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot as WindowInsetsFrameLayout, so callers get that subclass without
     * casting.
     */
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Holds the ImageView with id headerImage.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Holds the TextView with id title, an id that other bindings here also use.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * contentFrame and bottomFrame are both FrameLayout, so swapping them in bind's constructor
     * call would compile yet bind each field to the other's view.
     */
    private ToolbarScreenBinding(@NonNull WindowInsetsFrameLayout rootView,
                                 @NonNull AppBarLayout appBar, @NonNull FrameLayout contentFrame,
                                 @NonNull ImageView imageView, @NonNull TextView titleView,
                                 @NonNull LinearLayout infoLayout, @NonNull FrameLayout bottomFrame,
                                 @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.imageView = imageView;
        this.titleView = titleView;
        this.infoLayout = infoLayout;
        this.bottomFrame = bottomFrame;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root comes back detached, without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the new root instead of parent, so bind receives the
        // WindowInsetsFrameLayout; attaching happens below, only on request.
        View root = inflater.inflate(R.layout.toolbar_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarScreenBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a failed lookup reports the missing view's id.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.headerImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title;
            // The title id also exists in other layouts; the search stays inside rootView, so only
            // this screen's title can match.
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.bottomFrame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only if all seven lookups succeed; a root that is not a
            // WindowInsetsFrameLayout fails this cast.
            return new ToolbarScreenBinding((WindowInsetsFrameLayout) rootView, appBar,
                    contentFrame, imageView, titleView, infoLayout, bottomFrame, toolbar);
        }
        // If headerImage is the first absent child, id is R.id.headerImage here, and the title,
        // infoLayout, bottomFrame and toolbar lookups were never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
