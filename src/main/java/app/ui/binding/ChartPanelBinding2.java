/*
 * Binds the chart_panel layout: a bar chart with its icon and Group, a header, two buttons, a
 * nested content layout, and three row and three section sub-layouts, each wrapped in its own
 * binding object. bind looks up thirteen child IDs in a fixed order and builds each sub-binding as
 * soon as its view is found. It either returns a fully populated instance or throws on the first
 * ID it cannot find. inflate and inflateAttached create the layout and hand it to bind, and
 * getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ChartPanelBinding2 implements ViewBinding {

    @NonNull
    public final BarChart chart;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so those views
     * can be shown or hidden together through this one field.
     */
    @NonNull
    public final Group chartGroup;

    /**
     * A ConstraintLayout nested inside root and distinct from it. getRoot returns the outer
     * layout, not this one.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView header;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    /**
     * row1 to row3 wrap the layouts found under first_row, second_row and third_row. Their inner
     * views are reached through these binding objects.
     */
    @NonNull
    public final LabelRowBinding row1;

    @NonNull
    public final LabelRowBinding row2;

    @NonNull
    public final LabelRowBinding row3;

    /**
     * section1 to section3 wrap the views found under first_section, second_section and
     * third_section.
     */
    @NonNull
    public final CardTextBinding section1;

    @NonNull
    public final CardTextBinding section2;

    @NonNull
    public final CardTextBinding section3;

    /**
     * The parameter order differs from the field declaration order and must match the argument
     * list in bind. Three LabelRowBindings, three CardTextBindings, two MaterialButtons and two
     * ConstraintLayouts share types, so a swapped argument would still compile and wire the wrong
     * view.
     */
    private ChartPanelBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull BarChart barChart, @NonNull Group group, @NonNull ConstraintLayout constraintLayout2, @NonNull CardTextBinding cardTextBinding, @NonNull TextView textView, @NonNull LabelRowBinding labelRowBinding, @NonNull LabelRowBinding labelRowBinding2, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull CardTextBinding cardTextBinding2, @NonNull LabelRowBinding labelRowBinding3, @NonNull CardTextBinding cardTextBinding3) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.chart = barChart;
        this.chartGroup = group;
        this.content = constraintLayout2;
        this.section1 = cardTextBinding;
        this.header = textView;
        this.row1 = labelRowBinding;
        this.row2 = labelRowBinding2;
        this.button1 = materialButton;
        this.button2 = materialButton2;
        this.section2 = cardTextBinding2;
        this.row3 = labelRowBinding3;
        this.section3 = cardTextBinding3;
    }

    @NonNull
    public static ChartPanelBinding2 bind(@NonNull View view) {
        // i tracks the ID currently being searched. On any null lookup, control falls out of the
        // nested ifs to the throw with i still set. For example, if chart_icon and chart are found
        // but chart_group is not, the message ends with the resource name of chart_group.
        int i = R.id.chart_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.chart;
            BarChart barChart = (BarChart) ViewBindings.findChildViewById(view, i);
            if (barChart != null) {
                i = R.id.chart_group;
                Group group = (Group) ViewBindings.findChildViewById(view, i);
                if (group != null) {
                    i = R.id.content;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = R.id.first_section;
                        // An included layout is found as a plain View and wrapped at once. Any
                        // exception from CardTextBinding.bind therefore surfaces before header and
                        // the later IDs are checked.
                        View section1View = ViewBindings.findChildViewById(view, i);
                        if (section1View != null) {
                            CardTextBinding section1Binding = CardTextBinding.bind(section1View);
                            i = R.id.header;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.first_row;
                                View row1View = ViewBindings.findChildViewById(view, i);
                                if (row1View != null) {
                                    // Rows are wrapped the same way, each right after its own
                                    // lookup and before the next ID is searched.
                                    LabelRowBinding row1Binding = LabelRowBinding.bind(row1View);
                                    i = R.id.second_row;
                                    View row2View = ViewBindings.findChildViewById(view, i);
                                    if (row2View != null) {
                                        LabelRowBinding row2Binding = LabelRowBinding.bind(row2View);
                                        i = R.id.first_button;
                                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                        if (materialButton != null) {
                                            i = R.id.second_button;
                                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                            if (materialButton2 != null) {
                                                i = R.id.second_section;
                                                View section2View = ViewBindings.findChildViewById(view, i);
                                                if (section2View != null) {
                                                    CardTextBinding section2Binding = CardTextBinding.bind(section2View);
                                                    i = R.id.third_row;
                                                    View row3View = ViewBindings.findChildViewById(view, i);
                                                    if (row3View != null) {
                                                        LabelRowBinding row3Binding = LabelRowBinding.bind(row3View);
                                                        i = R.id.third_section;
                                                        View section3View = ViewBindings.findChildViewById(view, i);
                                                        if (section3View != null) {
                                                            // The third section is wrapped inline as an
                                                            // argument, only after all thirteen lookups have
                                                            // succeeded. The root cast throws ClassCastException
                                                            // if the top view is not a ConstraintLayout.
                                                            return new ChartPanelBinding2((ConstraintLayout) view, imageView, barChart, group, constraintLayout, section1Binding, textView, row1Binding, row2Binding, materialButton, materialButton2, section2Binding, row3Binding, CardTextBinding.bind(section3View));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int ID into its package:type/entry name, so the message shows
        // a readable ID rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ChartPanelBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ChartPanelBinding2 inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params; with attachToRoot false, the inflated
        // chart_panel root itself is returned.
        View inflate = layoutInflater.inflate(R.layout.chart_panel, viewGroup, false);
        // With z true, viewGroup must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // The attached and detached paths both end in bind, so the same missing-view checks apply
        // to each.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
