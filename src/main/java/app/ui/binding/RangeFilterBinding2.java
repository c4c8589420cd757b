/*
 * Holds the views of range_slider_filter: a RelativeLayout root with a RangeSlider, five TextViews
 * and an appcompat Toolbar. bind resolves seven ids in a fixed order and passes them by position
 * to the private constructor, which stores each in its field. Five arguments share the TextView
 * type, so a swapped pair would still compile; argument order must track the field order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import com.melrerex.androidapp.R;

public final class RangeFilterBinding2 implements ViewBinding {
    public final RangeSlider slider;
    /**
     * startLabel is filled from the view with id primary_text, not from an id named after the
     * field.
     */
    public final TextView startLabel;
    public final TextView endLabel;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextView hintLabel;
    public final Toolbar toolbar;
    private final RelativeLayout root;

    /**
     * The arguments map by position: textView to startLabel, textView2 to endLabel, textView3 to
     * titleLabel, textView4 to subtitleLabel, and textView5 to hintLabel.
     */
    private RangeFilterBinding2(RelativeLayout relativeLayout, RangeSlider rangeSlider, TextView textView,
            TextView textView2, TextView textView3, TextView textView4, TextView textView5, Toolbar toolbar) {
        this.root = relativeLayout;
        this.slider = rangeSlider;
        this.startLabel = textView;
        this.endLabel = textView2;
        this.titleLabel = textView3;
        this.subtitleLabel = textView4;
        this.hintLabel = textView5;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static RangeFilterBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation is detached, with viewGroup used only for layout parameters. When z is true, the
     * root is added to viewGroup, which must then be non-null.
     */
    public static RangeFilterBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.range_slider_filter, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The ids are checked in this order: range_slider, primary_text, end_label, title_label,
     * subtitle_label, hint_label, toolbar. For example, if hint_label is missing, the message
     * names hint_label even when toolbar is missing too.
     */
    public static RangeFilterBinding2 bind(View view) {
        int i = R.id.range_slider;
        RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(view, i);
        if (rangeSlider != null) {
            i = R.id.primary_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.end_label;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.title_label;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.subtitle_label;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = R.id.hint_label;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView5 != null) {
                                i = R.id.toolbar;
                                // This Toolbar is the appcompat class, so a view with this id of
                                // any other class fails the cast.
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                if (toolbar != null) {
                                    return new RangeFilterBinding2((RelativeLayout) view, rangeSlider, textView,
                                            textView2, textView3, textView4, textView5, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message gets the resource name of the id left in i, which is the first absent view
        // in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
