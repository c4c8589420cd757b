/*
 * Binds NewCmaNameActivity's name field and next button, wires the button to onNextButtonClick,
 * and undoes both on unbind.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class NewCmaNameActivity_ViewBinding implements Unbinder {
    private NewCmaNameActivity target;

    private View nextButtonView;

    public NewCmaNameActivity_ViewBinding(final NewCmaNameActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    public NewCmaNameActivity_ViewBinding(final NewCmaNameActivity target, View source) {
        this.target = target;

        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", EditText.class);

        // The next button is looked up as a View for the listener and cast to TextView for the
        // field; a wrong type throws with the field named.
        nextButtonView = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
        target.nextButton = Utils.castView(nextButtonView, R.id.next_button, "field 'nextButton'", TextView.class);

        // Taps pass through a debouncing listener, so quick repeats reach onNextButtonClick once.
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNextButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewCmaNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a second unbind throws rather than touching
        // nextButtonView after it was set to null.
        this.target = null;

        target.nameText = null;
        target.nextButton = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
