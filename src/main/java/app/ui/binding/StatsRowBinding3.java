package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.AppResources;
import y0.a_2;
import y0.b_2;

/**
 * Binding for a row of three text views under a ConstraintLayout root.
 */
public final class StatsRowBinding3 implements a_2 {
    private final ConstraintLayout rootView;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;

    private StatsRowBinding3(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.textView11 = textView;
        this.textView12 = textView2;
        this.textView13 = textView3;
    }

    /**
     * Runs three lookups in order, and the first missing one stops binding with its ID named in
     * the exception. A wrong root type throws ClassCastException only after all three are found.
     */
    public static StatsRowBinding3 bind(View rootView) {
        int i = AppResources.ResourceIds.textView11;
        TextView textView = (TextView) b_2.a(rootView, i);
        if (textView != null) {
            i = AppResources.ResourceIds.textView12;
            TextView textView2 = (TextView) b_2.a(rootView, i);
            if (textView2 != null) {
                i = AppResources.ResourceIds.textView13;
                TextView textView3 = (TextView) b_2.a(rootView, i);
                if (textView3 != null) {
                    return new StatsRowBinding3((ConstraintLayout) rootView, textView, textView2, textView3);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static StatsRowBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. The layout is never attached during
     * inflation, so the value passed to bind is the row itself.
     */
    public static StatsRowBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(AppResources.ResourceIds2.statsRow3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout a() {
        return this.rootView;
    }
}
