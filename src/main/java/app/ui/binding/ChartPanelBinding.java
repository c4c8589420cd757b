/*
 * Inflates or wraps chart_panel_2 and holds nine child views of its LinearLayout root: a BarChart,
 * a MaterialButton, two text views, a legend LinearLayout, a HorizontalScrollView and three extra
 * views, one of them a NestedScrollView. Both inflate overloads feed bind, the single place these
 * views are resolved. bind checks the nine ids one by one and reports the first absent id through
 * a NullPointerException. Only bind calls the private constructor, so every public field is
 * non-null on a constructed binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

/** View binding for the {@code R.layout.chart_panel_2} layout. */
public final class ChartPanelBinding implements ViewBinding {
    private final LinearLayout root;

    @NonNull
    public final BarChart chart;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout legendLayout;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final android.widget.LinearLayout extraLayout;

    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final android.view.View extraHeader;

    @NonNull
    public final androidx.core.widget.NestedScrollView extraScrollView;

    /**
     * Ten positional parameters. titleText and footerText are both TextView, and legendLayout and
     * extraLayout are both LinearLayout, so swapping either pair would compile but miswire the
     * fields.
     */
    private ChartPanelBinding(@NonNull LinearLayout root, @NonNull BarChart chart,
            @NonNull MaterialButton button, @NonNull TextView titleText,
            @NonNull LinearLayout legendLayout, @NonNull HorizontalScrollView scrollView,
            @NonNull TextView footerText, @NonNull android.widget.LinearLayout extraLayout, @NonNull android.view.View extraHeader, @NonNull androidx.core.widget.NestedScrollView extraScrollView) {
        this.root = root;
        this.chart = chart;
        this.button = button;
        this.titleText = titleText;
        this.legendLayout = legendLayout;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.extraLayout = extraLayout;
        this.extraHeader = extraHeader;
        this.extraScrollView = extraScrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChartPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. The addView below does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.chart_panel_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. The first null result therefore breaks out with id
        // pointing at the missing view, and the later lookups never run.
        missingId: {
            id = R.id.chart;
            BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            // The button is found by id chartButton and stored as button.
            id = R.id.chartButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // id chartTitleText fills the titleText field.
            id = R.id.chartTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.legendLayout;
            LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
            if (legendLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The three extra views are as mandatory as the rest. If the layout lacks any of them,
            // bind throws instead of leaving the field null.
            id = R.id.extraLayout;
            android.widget.LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.extraHeader;
            android.view.View extraHeader = ViewBindings.findChildViewById(rootView, id);
            if (extraHeader == null) {
                break missingId;
            }

            id = R.id.extraScrollView;
            androidx.core.widget.NestedScrollView extraScrollView = ViewBindings.findChildViewById(rootView, id);
            if (extraScrollView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a LinearLayout.
            return new ChartPanelBinding((LinearLayout) rootView, chart, button, titleText,
                    legendLayout, scrollView, footerText, extraLayout, extraHeader, extraScrollView);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
