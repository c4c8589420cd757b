/*
 * Binds a NestedScrollView-rooted layout with three included switch rows, a
 * MaterialButtonToggleGroup, a divider, a message TextView and three buttons. bind looks up ten
 * IDs in order. The three option IDs mark included sub-layouts: their found views go to
 * SwitchRowBinding.bind, and the returned bindings are kept instead of the raw views. A missing ID
 * ends the chain with a NullPointerException that names it. inflate and inflateWith create
 * R.layout.toggle_buttons and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.melrerex.androidapp.R;

public final class ToggleButtonsBinding2 implements ViewBinding {
    /**
     * Stores references only; bind has already verified each one.
     */
    private ToggleButtonsBinding2(NestedScrollView root, SwitchRowBinding firstOption,
                                  SwitchRowBinding secondOption, SwitchRowBinding thirdOption,
                                  MaterialButtonToggleGroup toggleGroup, View divider,
                                  TextView messageView, MaterialButton firstButton, MaterialButton secondButton,
                                  MaterialButton thirdButton) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.toggleGroup = toggleGroup;
        this.divider = divider;
        this.messageView = messageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Each SwitchRowBinding.bind call runs as soon as its option view is found. A failure inside
     * one of them therefore propagates before toggle_group and the later IDs are checked. For
     * top-level IDs, id is reassigned before each lookup, so the fallthrough message names the
     * first missing one.
     */
    public static ToggleButtonsBinding2 bind(View view) {
        int id = R.id.first_option;
        View viewA = ViewBindings.findChildViewById(view, id);
        if (viewA != null) {
            SwitchRowBinding firstOption = SwitchRowBinding.bind(viewA);
            id = R.id.second_option;
            View viewA2 = ViewBindings.findChildViewById(view, id);
            if (viewA2 != null) {
                SwitchRowBinding secondOption = SwitchRowBinding.bind(viewA2);
                id = R.id.third_option;
                View viewA3 = ViewBindings.findChildViewById(view, id);
                if (viewA3 != null) {
                    SwitchRowBinding thirdOption = SwitchRowBinding.bind(viewA3);
                    id = R.id.toggle_group;
                    MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view, id);
                    if (toggleGroup != null) {
                        id = R.id.toggle_divider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = R.id.message_view;
                            TextView messageView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (messageView != null) {
                                // first_button, second_button and third_button are found anywhere
                                // under the root, whether inside toggle_group or not; this method
                                // does not check which.
                                id = R.id.first_button;
                                MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                if (firstButton != null) {
                                    id = R.id.second_button;
                                    MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                    if (secondButton != null) {
                                        id = R.id.third_button;
                                        MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                        if (thirdButton != null) {
                                            return new ToggleButtonsBinding2((NestedScrollView) view, firstOption,
                                                    secondOption, thirdOption, toggleGroup, divider, messageView, firstButton,
                                                    secondButton, thirdButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the three option views and toggle_group exist but toggle_divider does not,
        // id is R.id.toggle_divider and its resource name ends the message.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static ToggleButtonsBinding2 inflate(LayoutInflater inflater) {
        return inflateWith(inflater, null, false);
    }

    /**
     * Inflates detached, using parent only for layout params, then adds the view if asked;
     * attachToParent true requires a non-null parent.
     */
    public static ToggleButtonsBinding2 inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.toggle_buttons, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private final NestedScrollView root;

    /**
     * Holds the binding returned by SwitchRowBinding.bind for the first_option view, not the view
     * itself; the next two fields follow the same pattern.
     */
    public final SwitchRowBinding firstOption;

    public final SwitchRowBinding secondOption;

    public final SwitchRowBinding thirdOption;

    public final MaterialButtonToggleGroup toggleGroup;

    public final View divider;

    public final TextView messageView;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;
}
