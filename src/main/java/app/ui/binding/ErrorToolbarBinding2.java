/*
 * Gives typed access to the views of the error_toolbar_2 layout, whose root is a LinearLayout. The
 * inflate overloads create the layout detached and pass its root to bind. bind checks eight child
 * IDs one after another and builds the instance only if every view is found. Otherwise it throws a
 * NullPointerException naming the first missing ID. The constructor only stores the references it
 * is handed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ErrorToolbarBinding2 implements ViewBinding {
    /**
     * Returned by getRoot. It is the root produced by inflate, or the view passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView label;
    public final ErrorView errorView;
    public final ProgressBar progress;
    public final MaterialAutoCompleteTextView dropdown;
    public final FrameLayout frame;
    public final EmptyViewRecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    private ErrorToolbarBinding2(LinearLayout rootView, ImageView icon, TextView label, ErrorView errorView, ProgressBar progress, MaterialAutoCompleteTextView dropdown, FrameLayout frame, EmptyViewRecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.errorView = errorView;
        this.progress = progress;
        this.dropdown = dropdown;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ErrorToolbarBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate and adding the view by hand lets the parent's layout params apply
     * without attaching at inflate time. When attachToParent is true, parent must be non-null.
     */
    public static ErrorToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_toolbar_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ErrorToolbarBinding2 bind(View rootView) {
        // id tracks the ID being tried, so when a lookup fails it still names that view. If
        // dropdown is absent, for instance, the four views before it are found and the message
        // names dropdown.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = R.id.errorView;
                ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
                if (errorView != null) {
                    id = R.id.progress;
                    ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        id = R.id.dropdown;
                        MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
                        if (dropdown != null) {
                            id = R.id.frame;
                            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
                            if (frame != null) {
                                id = R.id.recyclerView;
                                // The result is cast to EmptyViewRecyclerView, so the recyclerView
                                // ID must name a view of that type in this layout.
                                EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.toolbar;
                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        return new ErrorToolbarBinding2((LinearLayout) rootView, icon, label, errorView, progress, dropdown, frame, recyclerView, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported; IDs later in the chain are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
