package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import app.resources2.AppResources;

/**
 * Typed references to the search toolbar layout. Every public field is non-null once bind returns.
 */
public final class SearchToolbarBinding2 implements ViewBinding {
    private final WindowInsetsFrameLayout rootView;

    public final AppBarLayout appBar;

    public final FragmentContainerView fragmentContainer;

    public final ImageView clearButton;

    public final EditText searchInput;

    public final MaterialToolbar toolbar;

    /**
     * Parameter order matches the lookup order in bind.
     */
    private SearchToolbarBinding2(
        final WindowInsetsFrameLayout rootView,
        final AppBarLayout appBar,
        final FragmentContainerView fragmentContainer,
        final ImageView clearButton,
        final EditText searchInput,
        final MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the return type to WindowInsetsFrameLayout so callers need no cast.
     */
    @Override
    public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up appBar, fragmentContainer, clearButton, searchInput and toolbar in that order. It
     * throws on the first one missing and names only that ID.
     */
    @NonNull
    public static SearchToolbarBinding2 bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the missing view.
        int id;
        missingId: {
            id = AppResources.ResourceIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = AppResources.ResourceIds.fragmentContainer;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = AppResources.ResourceIds.clearButton;
                    ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
                    if (clearButton != null) {
                        id = AppResources.ResourceIds.searchInput;
                        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
                        if (searchInput != null) {
                            id = AppResources.ResourceIds.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // Reached only when all five lookups succeeded. A root that is not
                                // a WindowInsetsFrameLayout fails here with ClassCastException.
                                return new SearchToolbarBinding2(
                                    (WindowInsetsFrameLayout) rootView,
                                    appBar,
                                    fragmentContainer,
                                    clearButton,
                                    searchInput,
                                    toolbar
                                );
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only through a break, that is, after a null lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating unattached and adding
     * afterwards keeps inflate's return value as the layout root, which bind requires.
     */
    @NonNull
    public static SearchToolbarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResourceIds2.searchToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
