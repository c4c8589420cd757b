/*
 * Binds the switch_spinner layout, a ConstraintLayout root, to a Barrier, a switch, a text input,
 * a spinner and an image. bind checks the IDs inputBarrier, toggle, input, spinner and actionIcon
 * in that order. It throws naming the first one missing, and otherwise builds the instance; the
 * inflate overloads feed it a detached root. barrier is read from inputBarrier and image from
 * actionIcon.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.melrerex.androidapp.R;

public final class SwitchSpinnerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Barrier barrier;
    public final EditText input;
    public final ImageView image;
    public final Spinner spinner;
    public final SwitchMaterial toggle;

    private SwitchSpinnerBinding(ConstraintLayout rootView, Barrier barrier, EditText input, ImageView image, Spinner spinner, SwitchMaterial toggle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.input = input;
        this.image = image;
        this.spinner = spinner;
        this.toggle = toggle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SwitchSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflate. It is added to only when attachToParent is
     * true, and must be non-null then.
     */
    public static SwitchSpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchSpinnerBinding bind(View rootView) {
        // id follows the lookup in progress. For example, if spinner is absent after the first
        // three succeed, id is R.id.spinner when the exception is built.
        int id = R.id.inputBarrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.toggle;
            SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, id);
            if (switchMaterial != null) {
                id = R.id.input;
                EditText input = ViewBindings.findChildViewById(rootView, id);
                if (input != null) {
                    id = R.id.spinner;
                    Spinner spinner = ViewBindings.findChildViewById(rootView, id);
                    if (spinner != null) {
                        id = R.id.actionIcon;
                        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {

                            // Constructor order differs from lookup order: the actionIcon view
                            // goes to image, and the switch goes last, to toggle.
                            return new SwitchSpinnerBinding((ConstraintLayout) rootView, barrier, input, imageView, spinner, switchMaterial);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
