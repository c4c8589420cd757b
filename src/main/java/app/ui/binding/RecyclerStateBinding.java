/*
 * Binds the recycler_state layout: a FrameLayout root holding a title, an error view, a progress
 * bar and a recycler view. bind looks the four up in order inside a labeled block and leaves the
 * block at the first one missing, and inflate builds the root and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import org.jetbrains.annotations.NotNull;

import com.melrerex.androidapp.R;

public final class RecyclerStateBinding implements ViewBinding {
    private final FrameLayout root;
    public final TextView title;
    public final ErrorView errorView;
    public final ProgressBar progressBar;
    public final EmptyViewRecyclerView recyclerView;
    private RecyclerStateBinding(FrameLayout root, TextView title, ErrorView errorView, ProgressBar progressBar, EmptyViewRecyclerView recyclerView) {
        this.root = root;
        this.title = title;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    @NotNull
    public static RecyclerStateBinding bind(@NotNull View view) {
        int id;
        // A break skips the return and lands on the throw with id already set to the ID just
        // searched, which has the same effect as nested ifs. Example: with recycler_title and
        // error_view present and progress_bar missing, the message names progress_bar and
        // recycler_view is never searched.
        missing_block: {
            TextView title = ViewBindings.findChildViewById(view, id = R.id.recycler_title);
            if (title == null) {
                break missing_block;
            }
            ErrorView errorView = ViewBindings.findChildViewById(view, id = R.id.error_view);
            if (errorView == null) {
                break missing_block;
            }
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id = R.id.progress_bar);
            if (progressBar == null) {
                break missing_block;
            }
            EmptyViewRecyclerView emptyViewRecyclerView = ViewBindings.findChildViewById(view, id = R.id.recycler_view);
            if (emptyViewRecyclerView == null) {
                break missing_block;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new RecyclerStateBinding((FrameLayout) view, title, errorView, progressBar, emptyViewRecyclerView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NotNull
    public static RecyclerStateBinding inflate(@NotNull LayoutInflater layoutInflater) {
        return RecyclerStateBinding.inflate(layoutInflater, null, false);
    }
    @NotNull
    public static RecyclerStateBinding inflate(@NotNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int layoutId = R.layout.recycler_state;
        // viewGroup only supplies layout params here; attachToParent true needs it non-null below.
        View view = layoutInflater.inflate(layoutId, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return RecyclerStateBinding.bind(view);
    }
    @NotNull
    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
