/*
 * Binds NewCmaActivity's address and MLS toggle buttons, query field and next button, and routes
 * next-button taps to onNextButtonClick. The next button is the only view given a listener, so
 * unbind both nulls the fields and detaches that listener.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class NewCmaActivity_ViewBinding implements Unbinder {
    private NewCmaActivity target;

    /**
     * Kept separately because this view carries the click listener that unbind must remove.
     */
    private View nextButtonView;

    public NewCmaActivity_ViewBinding(final NewCmaActivity target) {
        // The one-argument form searches the window's decor view, so it works only after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public NewCmaActivity_ViewBinding(final NewCmaActivity target, View source) {
        this.target = target;

        target.addressButton = Utils.findRequiredViewAsType(source, R.id.address_button, "field 'addressButton'", CmaCheckableButton.class);
        target.mlsButton = Utils.findRequiredViewAsType(source, R.id.mls_button, "field 'mlsButton'", CmaCheckableButton.class);
        target.queryText = Utils.findRequiredViewAsType(source, R.id.query_text, "field 'queryText'", EditText.class);

        // The view is found once as a plain View for the listener, then cast to TextView for the
        // field; a wrong type throws, naming nextButton.
        nextButtonView = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
        target.nextButton = Utils.castView(nextButtonView, R.id.next_button, "field 'nextButton'", TextView.class);

        // A debouncing listener suppresses rapid repeat taps, so a double tap does not call
        // onNextButtonClick twice.
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNextButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewCmaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.addressButton = null;
        target.mlsButton = null;
        target.queryText = null;
        target.nextButton = null;

        // Removing the listener stops taps on a still-visible view from reaching an activity whose
        // fields are now null.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
