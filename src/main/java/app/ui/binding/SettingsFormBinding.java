/*
 * Covers the settings_form layout, a ConstraintLayout holding seventeen required views: six
 * TextViews, an icon, six divider Views, two SwitchCompat toggles, a MaterialAutoCompleteTextView
 * dropdown and a MaterialButton. bind looks up each id in a fixed order, nesting one check per
 * view, and throws at the first one missing. Only when all seventeen exist does it call the
 * private constructor, which maps its positional arguments onto the fields. Field names do not
 * always match the ids behind them, so bind's id list shows what each field really holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import com.melrerex.androidapp.R;

public final class SettingsFormBinding implements ViewBinding {
    public final TextView nameLabel;
    public final ImageView icon;
    /**
     * The six divider fields are typed as plain View, so bind accepts any widget with each divider
     * id, with no cast.
     */
    public final View divider1;
    public final TextView statusLabel;
    public final View divider2;
    public final TextView detailLabel;
    public final SwitchCompat notifySwitch;
    public final View divider3;
    public final MaterialAutoCompleteTextView dropdown;
    public final View divider4;
    public final TextView valueLabel;
    public final View divider5;
    /**
     * valueText is filled from the view with id auto_label, while valueLabel comes from
     * value_label.
     */
    public final TextView valueText;
    public final SwitchCompat autoSwitch;
    /**
     * saveButton comes from id primary_text. The same id is read as a TextView by
     * RangeFilterBinding2; each bind searches only below its own root, so the two lookups do not
     * meet.
     */
    public final MaterialButton saveButton;
    public final View divider6;
    public final TextView footerLabel;
    private final ConstraintLayout root;

    /**
     * The arguments map by position. view through view6 go to divider1 through divider6. textView
     * through textView6 go to nameLabel, statusLabel, detailLabel, valueLabel, valueText and
     * footerLabel. switchCompat is notifySwitch and switchCompat2 is autoSwitch. Same-typed
     * arguments can be swapped without a compile error, so any change must keep this order in both
     * the signature and the call in bind.
     */
    private SettingsFormBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, View view,
            TextView textView2, View view2, TextView textView3, SwitchCompat switchCompat, View view3,
            MaterialAutoCompleteTextView materialAutoCompleteTextView, View view4, TextView textView4, View view5,
            TextView textView5, SwitchCompat switchCompat2, MaterialButton materialButton, View view6,
            TextView textView6) {
        this.root = constraintLayout;
        this.nameLabel = textView;
        this.icon = imageView;
        this.divider1 = view;
        this.statusLabel = textView2;
        this.divider2 = view2;
        this.detailLabel = textView3;
        this.notifySwitch = switchCompat;
        this.divider3 = view3;
        this.dropdown = materialAutoCompleteTextView;
        this.divider4 = view4;
        this.valueLabel = textView4;
        this.divider5 = view5;
        this.valueText = textView5;
        this.autoSwitch = switchCompat2;
        this.saveButton = materialButton;
        this.divider6 = view6;
        this.footerLabel = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static SettingsFormBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The form is inflated detached, so viewGroup only supplies layout parameters. A true z then
     * adds it to viewGroup, which must be non-null.
     */
    public static SettingsFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.settings_form, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The lookup order is name_label, form_icon, status_divider, status_label, detail_divider,
     * detail_label, notify_switch, dropdown_divider, dropdown, value_divider, value_label,
     * auto_divider, auto_label, auto_switch, primary_text, footer_divider, footer_label. This
     * order decides which id is reported when several are absent.
     */
    public static SettingsFormBinding bind(View view) {
        int i = R.id.name_label;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.form_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // Divider lookups skip the cast, so only their presence is checked, not their
                // class.
                i = R.id.status_divider;
                View findChildViewById = ViewBindings.findChildViewById(view, i);
                if (findChildViewById != null) {
                    i = R.id.status_label;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.detail_divider;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById2 != null) {
                            i = R.id.detail_label;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.notify_switch;
                                // notify_switch must be an appcompat SwitchCompat; a view of
                                // another class with this id throws ClassCastException instead of
                                // reaching the null check.
                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, i);
                                if (switchCompat != null) {
                                    i = R.id.dropdown_divider;
                                    View findChildViewById3 = ViewBindings.findChildViewById(view, i);
                                    if (findChildViewById3 != null) {
                                        i = R.id.dropdown;
                                        // The cast requires the Material subclass, so a view with
                                        // the dropdown id of another class fails here.
                                        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings
                                                .findChildViewById(view, i);
                                        if (materialAutoCompleteTextView != null) {
                                            i = R.id.value_divider;
                                            View findChildViewById4 = ViewBindings.findChildViewById(view, i);
                                            if (findChildViewById4 != null) {
                                                i = R.id.value_label;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    i = R.id.auto_divider;
                                                    View findChildViewById5 = ViewBindings.findChildViewById(view, i);
                                                    if (findChildViewById5 != null) {
                                                        i = R.id.auto_label;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView5 != null) {
                                                            i = R.id.auto_switch;
                                                            SwitchCompat switchCompat2 = (SwitchCompat) ViewBindings
                                                                    .findChildViewById(view, i);
                                                            if (switchCompat2 != null) {
                                                                // In this layout primary_text must resolve to a
                                                                // MaterialButton, which becomes saveButton.
                                                                i = R.id.primary_text;
                                                                MaterialButton materialButton = (MaterialButton) ViewBindings
                                                                        .findChildViewById(view, i);
                                                                if (materialButton != null) {
                                                                    i = R.id.footer_divider;
                                                                    View findChildViewById6 = ViewBindings.findChildViewById(view, i);
                                                                    if (findChildViewById6 != null) {
                                                                        i = R.id.footer_label;
                                                                        TextView textView6 = (TextView) ViewBindings
                                                                                .findChildViewById(view, i);
                                                                        if (textView6 != null) {
                                                                            // The root is cast to ConstraintLayout only after
                                                                            // all seventeen children were found, so a root of
                                                                            // another type is detected last.
                                                                            return new SettingsFormBinding(
                                                                                    (ConstraintLayout) view, textView,
                                                                                    imageView, findChildViewById,
                                                                                    textView2, findChildViewById2,
                                                                                    textView3, switchCompat,
                                                                                    findChildViewById3,
                                                                                    materialAutoCompleteTextView,
                                                                                    findChildViewById4, textView4,
                                                                                    findChildViewById5, textView5,
                                                                                    switchCompat2, materialButton,
                                                                                    findChildViewById6, textView6);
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
                    }
                }
            }
        }
        // Only the first gap is reported. For example, if notify_switch is absent, i holds
        // R.id.notify_switch, the message carries its name, and no ids after it are checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
