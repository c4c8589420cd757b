/*
 * Wraps an inflated folder_container layout so callers reach its folder bar and fragment container
 * through typed fields instead of repeated lookups. You can inflate the layout through inflate, or
 * hand an already-inflated view to bind. Both paths end in bind, which finds each required child
 * and builds the binding only when all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.dashboard.favorites.FolderBarView;

import com.melrerex.androidapp.R;

public final class FolderContainerBinding implements ViewBinding {
    private final FrameLayout rootLayout;

    public final FolderBarView folderBar;

    public final FragmentContainerView fragmentContainer;

    private FolderContainerBinding(FrameLayout rootView, FolderBarView folderBar,
            FragmentContainerView fragmentContainer) {
        this.rootLayout = rootView;
        this.folderBar = folderBar;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up children in a fixed order. viewId always holds the ID of the lookup in progress, so
     * a break leaves it naming the first missing child. For example, a layout without folderBar
     * fails with that ID's resource name, and fragmentContainer is never searched.
     */
    public static FolderContainerBinding bind(View view) {
        int viewId = R.id.folderBar;
        missingId: {
        FolderBarView folderBar = ViewBindings.findChildViewById(view, viewId);
        if (folderBar == null) {
            break missingId;
        }
        viewId = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, viewId);
        if (fragmentContainer == null) {
            break missingId;
        }
        return new FolderContainerBinding((FrameLayout) view, folderBar, fragmentContainer);
        }
        String missingId3 = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
    }

    public static FolderContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FolderContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.folder_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
