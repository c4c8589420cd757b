/*
 * Looks up the five views a ListingCardFragment uses from its inflated card and assigns them to
 * the fragment's fields, then nulls them on unbind so the fragment stops holding the old view
 * tree. The fragment reads these fields in onViewCreated, so this binding has to run before that.
 */
package com.melrerex.ui.cma.new_cma;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListingCardFragment_ViewBinding implements Unbinder {
    private ListingCardFragment target;

    public ListingCardFragment_ViewBinding(final ListingCardFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws at once, naming the affected field in
        // the message.
        target.listingPhoto = Utils.findRequiredViewAsType(source, R.id.listing_photo, "field 'listingPhoto'", RoundedImageView.class);
        target.addressLineOne = Utils.findRequiredViewAsType(source, R.id.address_line_one, "field 'addressLineOne'", TextView.class);
        target.addressLineTwo = Utils.findRequiredViewAsType(source, R.id.address_line_two, "field 'addressLineTwo'", TextView.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
        target.buttonView = Utils.findRequiredViewAsType(source, R.id.button, "field 'buttonView'", TextView.class);
    }

    @Override
    public void unbind() {
        ListingCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a repeated unbind throw instead of running
        // twice.
        this.target = null;

        target.listingPhoto = null;
        target.addressLineOne = null;
        target.addressLineTwo = null;
        target.dataLayout = null;
        target.buttonView = null;
    }
}
