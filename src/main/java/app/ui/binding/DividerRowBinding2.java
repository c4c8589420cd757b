package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.AppResources;
import y0.a_2;
import y0.b_2;

/**
 * Binding for a divider row: a plain View and a TextView under a LinearLayout root.
 */
public final class DividerRowBinding2 implements a_2 {
    private final LinearLayout rootView;
    public final View view;
    public final TextView textView2;

    private DividerRowBinding2(LinearLayout linearLayout, View view, TextView textView) {
        this.rootView = linearLayout;
        this.view = view;
        this.textView2 = textView;
    }

    /**
     * The view ID is not type-checked, but textView2 must be a TextView. The first null lookup
     * leaves its ID in i for the exception, and a root that is not a LinearLayout throws
     * ClassCastException.
     */
    public static DividerRowBinding2 bind(View rootView) {
        int i = AppResources.ResourceIds.view;
        View view = b_2.a(rootView, i);
        if (view != null) {
            i = AppResources.ResourceIds.textView2;
            TextView textView = (TextView) b_2.a(rootView, i);
            if (textView != null) {
                return new DividerRowBinding2((LinearLayout) rootView, view, textView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DividerRowBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, because the row is added to it after
     * inflation.
     */
    public static DividerRowBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(AppResources.ResourceIds2.dividerRow2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout a() {
        return this.rootView;
    }
}
