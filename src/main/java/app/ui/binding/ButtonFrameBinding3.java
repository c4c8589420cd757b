/*
 * Binds the button_frame_3 layout: inflate builds the view tree, and bind checks the root for the
 * required button before wrapping both views in an immutable holder. Callers reach the button
 * through its public field and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

/**
 * FrameLayout root wrapping a single MaterialButton found under R.id.frameButton.
 */
public final class ButtonFrameBinding3 implements androidx.viewbinding.ViewBinding {

    private final FrameLayout rootView;

    public final MaterialButton button;

    private ButtonFrameBinding3(FrameLayout frameLayout, MaterialButton materialButton) {
        this.rootView = frameLayout;
        this.button = materialButton;
    }

    public static ButtonFrameBinding3 bind(View view) {
        String resourceName;
        // id is held in a variable so the failure path can turn that same id into a full resource
        // name, of the form package:id/entry, for the exception message.
        int i = R.id.frameButton;
        MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            // The button was found, but the cast still throws ClassCastException when the root
            // view is not a FrameLayout.
            return new ButtonFrameBinding3((FrameLayout) view, materialButton);
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ButtonFrameBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is passed as false, so viewGroup only supplies layout parameters. The view is
     * added by hand only when z is true, and in that case viewGroup must be non-null.
     */
    public static ButtonFrameBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.button_frame_3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
