/*
 * Wires the dismiss button of a CmaChooseListingsIntroDialog to its onDismissButtonClick method.
 * The dialog keeps no field for the button, so only the view is held here. unbind detaches the
 * listener and refuses a second call.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class CmaChooseListingsIntroDialog_ViewBinding implements Unbinder {
    private CmaChooseListingsIntroDialog target;
    private View dismissButtonView;

    public CmaChooseListingsIntroDialog_ViewBinding(CmaChooseListingsIntroDialog cmaChooseListingsIntroDialog) {
        // The dialog's window decor view serves as root, so its content must be set before
        // binding.
        this(cmaChooseListingsIntroDialog, cmaChooseListingsIntroDialog.getWindow().getDecorView());
    }

    public CmaChooseListingsIntroDialog_ViewBinding(final CmaChooseListingsIntroDialog cmaChooseListingsIntroDialog, View view) {
        this.target = cmaChooseListingsIntroDialog;
        // The lookup throws if the layout has no dismiss_button.
        View dismissButton = Utils.findRequiredView(view, R.id.dismiss_button, "method 'onDismissButtonClick'");
        this.dismissButtonView = dismissButton;
        // Debouncing drops rapid repeat taps, so the dismiss handler runs once per burst.
        dismissButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                cmaChooseListingsIntroDialog.onDismissButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Detaching the listener releases the anonymous class that captures the dialog.
        this.dismissButtonView.setOnClickListener(null);
        this.dismissButtonView = null;
    }
}
