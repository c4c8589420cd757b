/*
 * Holds typed references into the button_frame_2 layout: a FrameLayout root and one
 * MaterialButton. Both inflate overloads build the view tree and hand it to bind, which finds the
 * button and constructs the instance. bind also works on a tree that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonFrameBinding6 implements ViewBinding {
    private final FrameLayout rootLayout;

    public final MaterialButton actionButton;

    private ButtonFrameBinding6(FrameLayout rootLayout, MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    /**
     * Throws NullPointerException carrying the resource name when no view under the root has
     * R.id.actionButton. It throws ClassCastException when the root is not a FrameLayout.
     */
    public static ButtonFrameBinding6 bind(View view) {
        int id = R.id.actionButton;
        MaterialButton actionButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
        if(actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new ButtonFrameBinding6(((FrameLayout)view), actionButton);
    }

    public static ButtonFrameBinding6 inflate(LayoutInflater inflater) {
        return ButtonFrameBinding6.inflate(inflater, null, false);
    }

    public static ButtonFrameBinding6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent with attach false lets it resolve the root's layout
        // params without adding the root. addView then attaches it only on request, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.button_frame_2, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return ButtonFrameBinding6.bind(root);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
