/*
 * Binds the loader_label TextView of a CmaChooseListingsLoaderDialog into its loaderLabel field
 * and clears that field on unbind. It uses the dialog's decor view unless a root is given, and a
 * second unbind throws.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class CmaChooseListingsLoaderDialog_ViewBinding implements Unbinder {
    private CmaChooseListingsLoaderDialog target;

    public CmaChooseListingsLoaderDialog_ViewBinding(CmaChooseListingsLoaderDialog cmaChooseListingsLoaderDialog) {
        this(cmaChooseListingsLoaderDialog, cmaChooseListingsLoaderDialog.getWindow().getDecorView());
    }

    public CmaChooseListingsLoaderDialog_ViewBinding(CmaChooseListingsLoaderDialog cmaChooseListingsLoaderDialog, View view) {
        this.target = cmaChooseListingsLoaderDialog;
        // Throws at bind time if the layout has no loader_label TextView, so updateLabel can rely
        // on the field being set.
        cmaChooseListingsLoaderDialog.loaderLabel = Utils.findRequiredViewAsType(view, R.id.loader_label, "field 'loaderLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        CmaChooseListingsLoaderDialog cmaChooseListingsLoaderDialog = this.target;
        if (cmaChooseListingsLoaderDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cmaChooseListingsLoaderDialog.loaderLabel = null;
    }
}
