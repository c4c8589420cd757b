/*
 * Connects an AddManuallyActivity to its views. The constructor looks up two CmaCheckableButton
 * views, an EditText and a TextView in the given root, stores them in the activity's fields and
 * routes clicks on the next button to onNextButtonClick. unbind reverses this once: the activity's
 * fields are null after it, and a second call throws.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class AddManuallyActivity_ViewBinding implements Unbinder {
    private AddManuallyActivity target;
    private View nextButtonView;

    /**
     * Binds against the activity's window decor view, so the layout must already be set when this
     * runs or the required lookups fail.
     */
    public AddManuallyActivity_ViewBinding(AddManuallyActivity addManuallyActivity) {
        this(addManuallyActivity, addManuallyActivity.getWindow().getDecorView());
    }

    public AddManuallyActivity_ViewBinding(final AddManuallyActivity addManuallyActivity, View view) {
        this.target = addManuallyActivity;
        // Each required lookup throws if the id is absent or the view has another class, and the
        // quoted description names the field in that error.
        addManuallyActivity.addressButton = Utils.findRequiredViewAsType(view, R.id.address_button, "field 'addressButton'", CmaCheckableButton.class);
        addManuallyActivity.mlsButton = Utils.findRequiredViewAsType(view, R.id.mls_button, "field 'mlsButton'", CmaCheckableButton.class);
        addManuallyActivity.queryText = Utils.findRequiredViewAsType(view, R.id.query_text, "field 'queryText'", EditText.class);
        // The next button is both a field and a click target, so its view is also kept in
        // nextButtonView for unbind to detach the listener.
        View nextButton = Utils.findRequiredView(view, R.id.next_button, "field 'nextButton' and method 'onNextButtonClick'");
        addManuallyActivity.nextButton = Utils.castView(nextButton, R.id.next_button, "field 'nextButton'", TextView.class);
        this.nextButtonView = nextButton;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap calls onNextButtonClick once.
        nextButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addManuallyActivity.onNextButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddManuallyActivity addManuallyActivity = this.target;
        if (addManuallyActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent, which is what the guard above checks
        // on a repeat call.
        this.target = null;
        addManuallyActivity.addressButton = null;
        addManuallyActivity.mlsButton = null;
        addManuallyActivity.queryText = null;
        addManuallyActivity.nextButton = null;
        // Removing the listener drops the anonymous class that captures the activity, so the
        // button no longer holds a reference to it.
        this.nextButtonView.setOnClickListener(null);
        this.nextButtonView = null;
    }
}
