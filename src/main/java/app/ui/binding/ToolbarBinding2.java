/*
 * Binds the toolbar_with_title layout: a WindowInsetsFrameLayout root with an AppBarLayout, a
 * MaterialToolbar and a separate title TextView. bind finds the three in order and builds the
 * binding, and inflate creates the tree and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding2 implements ViewBinding {
    private final WindowInsetsFrameLayout rootLayout;

    public final AppBarLayout appBar;

    /**
     * Looked up by R.id.toolbarTitle; it is a view of its own, apart from the toolbar's built-in
     * title.
     */
    public final TextView titleText;

    public final MaterialToolbar toolbar;

    private ToolbarBinding2(WindowInsetsFrameLayout rootLayout, AppBarLayout appBar, TextView titleText, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * The order is appBar, toolbarTitle, toolbar. If the app bar is missing, the message names
     * R.id.appBar even when the other two are missing as well.
     */
    public static ToolbarBinding2 bind(View view) {
        int id = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(view, id);
        if(appBar != null) {
            id = R.id.toolbarTitle;
            TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
            if(titleText != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
                if(toolbar != null) {
                    // The root is cast to WindowInsetsFrameLayout only after all three views are
                    // found, so a missing view is reported ahead of a wrong root type.
                    return new ToolbarBinding2(((WindowInsetsFrameLayout)view), appBar, titleText, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static ToolbarBinding2 inflate(LayoutInflater inflater) {
        return ToolbarBinding2.inflate(inflater, null, false);
    }

    public static ToolbarBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_with_title, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return ToolbarBinding2.bind(root);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public WindowInsetsFrameLayout getRoot() {
        return this.rootLayout;
    }
}
