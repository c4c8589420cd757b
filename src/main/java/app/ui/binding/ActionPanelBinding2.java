/*
 * Binds the action panel layout, rooted at a ConstraintLayout, to four required child views.
 * inflate builds the tree and passes it to bind, which looks each id up in turn. Only when all
 * four are found does bind call the private constructor. The constructor just stores what bind
 * found, so a binding never exists with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ActionPanelBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton panelButton;

    @NonNull
    public final View panelView;

    @NonNull
    public final TextView panelTextOne;

    @NonNull
    public final TextView panelTextTwo;

    private ActionPanelBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.panelButton = materialButton;
        this.panelView = view;
        this.panelTextOne = textView;
        this.panelTextTwo = textView2;
    }

    /**
     * Ids are tried in this order: panelButton, panelView, panelTextOne, panelTextTwo. i is
     * reassigned before each lookup, so it holds the id that just failed. For example, if
     * panelTextOne is absent, the nested checks stop with i == R.id.panelTextOne, panelTextTwo is
     * never looked up, and the exception below names panelTextOne.
     */
    public static ActionPanelBinding2 bind(View view) {
        int i = R.id.panelButton;
        // Each cast assumes the layout gives that id the matching widget class. A mismatch throws
        // ClassCastException, not the missing-view exception.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = R.id.panelView;
            View panelView = ViewBindings.findChildViewById(view, i);
            if (panelView != null) {
                i = R.id.panelTextOne;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.panelTextTwo;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // The root is cast to ConstraintLayout only after every child lookup
                        // succeeded.
                        return new ActionPanelBinding2((ConstraintLayout) view, materialButton, panelView, textView, textView2);
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActionPanelBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActionPanelBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that bind receives the inflated root rather than viewGroup.
        View inflate = layoutInflater.inflate(R.layout.action_panel_2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
