/*
 * Binds the screen_with_list layout, whose root is a WindowInsetsFrameLayout, to typed fields.
 * bind checks six views in a fixed order (appBar, button, frame, list, gridList, toolbar) and
 * passes them to the private constructor, which then looks up appBarLayout, clearButtonLayout and
 * recyclerView itself with requireNonNull. Failures therefore come from two places: bind names the
 * missing resource through getResourceName, while the constructor throws with a fixed text.
 * inflate and bind share the same path, so a binding is returned only with all nine fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenWithListBinding implements ViewBinding {
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final FrameLayout frame;

    /**
     * list, gridList and recyclerView are separate RecyclerView fields, each filled from its own
     * ID.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView gridList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.LinearLayout clearButtonLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private ScreenWithListBinding(@NonNull final WindowInsetsFrameLayout rootView, @NonNull final AppBarLayout appBar,
            @NonNull final MaterialButton button, @NonNull final FrameLayout frame,
            @NonNull final RecyclerView list, @NonNull final RecyclerView gridList,
            @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.button = button;
        this.frame = frame;
        this.list = list;
        this.gridList = gridList;
        this.toolbar = toolbar;
        // These three lookups run only after the six in bind succeed; each searches under the same
        // root, and a null result throws NullPointerException whose text carries the short ID
        // name.
        this.appBarLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.appBarLayout),
                "Missing required view with ID: appBarLayout");
        this.clearButtonLayout = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.clearButtonLayout),
                "Missing required view with ID: clearButtonLayout");
        this.recyclerView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recyclerView),
                "Missing required view with ID: recyclerView");
    }

    @Override
    @NonNull
    public WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenWithListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenWithListBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The view is inflated unattached so that bind receives the layout root rather than the
        // parent; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.screen_with_list,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenWithListBinding bind(@NonNull final View rootView) {
        // id is reassigned before each lookup so that, when the nested checks fall through, the
        // throw reports the ID that returned null. Example: with appBar and button present but
        // frame absent, the message names the frame resource.
        int id;
        id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.frame;
                FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
                if (frame != null) {
                    id = R.id.list;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        id = R.id.gridList;
                        RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
                        if (gridList != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The cast requires the root to be a WindowInsetsFrameLayout;
                                // another root type raises ClassCastException.
                                return new ScreenWithListBinding((WindowInsetsFrameLayout) rootView, appBar, button,
                                        frame, list, gridList, toolbar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
