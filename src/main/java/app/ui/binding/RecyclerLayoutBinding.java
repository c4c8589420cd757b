/*
 * Binds a RelativeLayout-rooted layout that contains a single RecyclerView. bind needs only
 * recycler_view and, if it is absent, throws a NullPointerException with that resource name.
 * inflate and inflateWith create R.layout.recycler_layout and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class RecyclerLayoutBinding implements ViewBinding {
    private RecyclerLayoutBinding(RelativeLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With only one required child there is no nesting; id never changes, so any failure reports
     * recycler_view.
     */
    public static RecyclerLayoutBinding bind(View view) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            return new RecyclerLayoutBinding((RelativeLayout) view, recyclerView);
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
        return inflateWith(inflater, null, false);
    }

    /**
     * Inflates detached so the returned binding's root is the new RelativeLayout, then adds it to
     * parent only when asked; parent must then be non-null.
     */
    public static RecyclerLayoutBinding inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.recycler_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private final RelativeLayout root;

    public final RecyclerView recyclerView;
}
