/*
 * Connects a ListingAddressSelectAdapter.ViewHolder to the two address text views inside one
 * dialog row, and clears those references again on unbind.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class ListingAddressSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListingAddressSelectAdapter.ViewHolder target;

    public ListingAddressSelectAdapter$ViewHolder_ViewBinding(final ListingAddressSelectAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a
        // mismatched layout fails at bind time rather than on the first setText.
        target.addressLineOne = Utils.findRequiredViewAsType(source, R.id.address_line_one, "field 'addressLineOne'", TextView.class);
        target.addressLineTwo = Utils.findRequiredViewAsType(source, R.id.address_line_two, "field 'addressLineTwo'", TextView.class);
    }

    @Override
    public void unbind() {
        ListingAddressSelectAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind call hit the exception above
        // instead of running again.
        this.target = null;

        target.addressLineOne = null;
        target.addressLineTwo = null;
    }
}
