/*
 * Binds a FrameLayout root containing a RecyclerView and a NestedScrollView, both required. bind
 * checks recyclerList before scrollContainer and raises an exception naming the failing id.
 * Inflation of recycler_scroll goes through bind, so a returned binding always holds both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class RecyclerScrollBinding implements ViewBinding {
    private final FrameLayout root;

    public final RecyclerView recyclerList;

    public final NestedScrollView scrollContainer;

    private RecyclerScrollBinding(FrameLayout root, RecyclerView recyclerList,
            NestedScrollView scrollContainer) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.scrollContainer = scrollContainer;
    }

    public static RecyclerScrollBinding bind(View view) {
        int did = R.id.recyclerList;
        RecyclerView recyclerList = ((RecyclerView) ViewBindings.findChildViewById(view, did));
        if (recyclerList != null) {
            did = R.id.scrollContainer;
            // The container must be a NestedScrollView or a subclass; a different view type under
            // this id raises ClassCastException instead of the missing-view message.
            NestedScrollView scrollContainer = ((NestedScrollView) ViewBindings.findChildViewById(view, did));
            if (scrollContainer != null)
                return new RecyclerScrollBinding((FrameLayout) view, recyclerList, scrollContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static RecyclerScrollBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static RecyclerScrollBinding inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is separated from inflation so the parent can still shape layout params, which
        // means parent must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.recycler_scroll, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
