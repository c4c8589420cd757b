/*
 * Binds the search_bar layout, a FrameLayout root holding an app bar, a toolbar, a LinearLayout
 * row, a text input, a search button and a container frame. bind looks up these six children in a
 * fixed order and throws naming the first missing id. Several fields are read from ids with other
 * names, so the id used for each lookup is the one to check when changing the layout. inflate
 * builds the tree unattached and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class SearchBarBinding implements ViewBinding {
    public final AppBarLayout appBar;
    /**
     * A child FrameLayout found by the containerLayout id, distinct from the FrameLayout root.
     */
    public final FrameLayout containerLayout;
    /**
     * Bound from the searchRow id, not from an id named chipRow.
     */
    public final LinearLayout chipRow;
    private final FrameLayout rootView;
    /**
     * Bound from the valueText id, and typed EditText, so the view under that id must be an
     * EditText.
     */
    public final EditText searchInput;
    public final MaterialButton searchButton;
    public final MaterialToolbar toolbar;

    /**
     * Parameters follow the lookup order in bind rather than the order of the field declarations.
     */
    private SearchBarBinding(final FrameLayout rootView, final AppBarLayout appBar, final LinearLayout chipRow, final EditText searchInput, final MaterialButton searchButton, final FrameLayout containerLayout, final MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.chipRow = chipRow;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull final View view) {
        int id = R.id.appBar;
        final AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.searchRow;
            final LinearLayout chipRow = ViewBindings.findChildViewById(view, id);
            if (chipRow != null) {
                // The input is found by valueText. A view with that id of another type throws
                // ClassCastException at this assignment instead of reaching the missing-id throw.
                id = R.id.valueText;
                final EditText searchInput = ViewBindings.findChildViewById(view, id);
                if (searchInput != null) {
                    id = R.id.searchButton;
                    final MaterialButton searchButton = ViewBindings.findChildViewById(view, id);
                    if (searchButton != null) {
                        id = R.id.containerLayout;
                        final FrameLayout containerLayout = ViewBindings.findChildViewById(view, id);
                        if (containerLayout != null) {
                            id = R.id.toolbar;
                            final MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                            if (toolbar != null) {
                                // The FrameLayout root cast comes last, after all six children are
                                // found.
                                return new SearchBarBinding((FrameLayout) view, appBar, chipRow, searchInput, searchButton, containerLayout, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // If appBar and searchRow are found but valueText is not, id equals R.id.valueText and the
        // message names that id, not searchInput.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false so the result is the layout root. Attaching through addView
        // requires viewGroup to be non-null.
        final View inflate = layoutInflater.inflate(R.layout.search_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
