/*
 * Binds the search_panel layout to typed fields in two stages. First, bind resolves ten children
 * by resource ID under rootView and throws a NullPointerException with the resource name on the
 * first miss. Then the private constructor resolves chipScrollView, queryEditText and clearButton
 * from the stored root, through Objects.requireNonNull with a fixed text message. Construction
 * therefore succeeds only when all twelve distinct IDs are present. inflate builds the tree and
 * defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import com.melrerex.androidapp.R;

public final class SearchPanelBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FrameLayout containerLayout;
    public final ChipGroup chipGroup;
    /**
     * Found by R.id.chipScrollView, the same ID the constructor uses for chipScrollView, so both
     * fields come from lookups of that one ID.
     */
    public final HorizontalScrollView scrollView;
    /**
     * Filled from R.id.actionButton and declared as an ImageView. The assignment throws
     * ClassCastException if the view with that ID is not an ImageView.
     */
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final EditText searchInput;
    public final RecyclerView recyclerView;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * The NonNull annotation is backed by the requireNonNull call in the constructor, not by a
     * check in bind.
     */
    @androidx.annotation.NonNull
    public final android.widget.HorizontalScrollView chipScrollView;

    /**
     * Declared as a TextInputEditText and kept apart from searchInput, which comes from
     * R.id.searchInput as a plain EditText.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText queryEditText;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton clearButton;
    public final TextView emptyText;

    /**
     * Besides storing bind's ten views, the constructor performs three lookups of its own on root.
     * Construction can therefore still fail after every check in bind has passed.
     */
    private SearchPanelBinding(ConstraintLayout root,
                               FrameLayout containerLayout,
                               ChipGroup chipGroup,
                               HorizontalScrollView scrollView,
                               ImageView leftIcon,
                               ImageView rightIcon,
                               EditText searchInput,
                               RecyclerView recyclerView,
                               View topDivider,
                               View bottomDivider,
                               TextView emptyText) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.chipGroup = chipGroup;
        this.scrollView = scrollView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.emptyText = emptyText;
        // requireNonNull throws a NullPointerException with this fixed message when the lookup
        // returns null. Unlike bind, the message uses the literal ID name rather than
        // getResourceName.
        this.chipScrollView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.chipScrollView),
                "Missing required view with ID: chipScrollView");
        // A view found by this ID that is not a TextInputEditText fails the assignment with
        // ClassCastException.
        this.queryEditText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.queryEditText),
                "Missing required view with ID: queryEditText");
        this.clearButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.clearButton),
                "Missing required view with ID: clearButton");
    }

    /**
     * Checks the ten children in order and throws before the constructor runs, so the
     * constructor's three extra lookups happen only once all ten checks pass.
     */
    public static SearchPanelBinding bind(View rootView) {
        FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout);
        if (containerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerLayout));
        }

        ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chipGroup);
        if (chipGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chipGroup));
        }

        HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.chipScrollView);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chipScrollView));
        }

        // leftIcon is resolved with the actionButton ID, so the error for a miss names
        // actionButton.
        ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        if (leftIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton));
        }

        ImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.rightIcon);
        if (rightIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rightIcon));
        }

        EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.searchInput);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.searchInput));
        }

        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }

        View topDivider = ViewBindings.findChildViewById(rootView, R.id.topDivider);
        if (topDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topDivider));
        }

        View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
        if (bottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomDivider));
        }

        TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.emptyText);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyText));
        }

        // The root must be a ConstraintLayout. The cast runs before the constructor's own lookups,
        // so a wrong root type is reported ahead of any missing constructor-checked view.
        return new SearchPanelBinding(
                (ConstraintLayout) rootView,
                containerLayout,
                chipGroup,
                scrollView,
                leftIcon,
                rightIcon,
                searchInput,
                recyclerView,
                topDivider,
                bottomDivider,
                emptyText
        );
    }

    public static SearchPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, so bind receives the panel root rather than parent. When attachToParent
     * is true the panel is added afterwards, which requires a non-null parent.
     */
    public static SearchPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.search_panel, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
