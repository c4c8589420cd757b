/*
 * Binds a WindowInsetsFrameLayout-rooted layout that holds an app bar, a toolbar and a plain
 * RecyclerView. bind checks app_bar, recycler_view and toolbar in order and throws a
 * NullPointerException naming the first missing ID. inflate and inflateWith create
 * R.layout.recycler_toolbar and hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;

public final class RecyclerToolbarBinding2 implements ViewBinding {
    private RecyclerToolbarBinding2(WindowInsetsFrameLayout root, AppBarLayout appBar,
                                    RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return root;
    }

    /**
     * id is reassigned before each lookup. For example, a layout that has app_bar but lacks
     * recycler_view reports recycler_view and never checks toolbar. The casts require exactly
     * these widget classes, and a mismatched class raises ClassCastException instead of this
     * method's NullPointerException.
     */
    public static RecyclerToolbarBinding2 bind(View view) {
        int id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    return new RecyclerToolbarBinding2((WindowInsetsFrameLayout) view, appBar, recyclerView, toolbar);
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static RecyclerToolbarBinding2 inflate(LayoutInflater inflater) {
        return inflateWith(inflater, null, false);
    }

    /**
     * Inflates detached, using parent only for layout params, then adds the view if requested;
     * attachToParent true needs a non-null parent.
     */
    public static RecyclerToolbarBinding2 inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.recycler_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private final WindowInsetsFrameLayout root;

    public final AppBarLayout appBar;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;
}
