/*
 * Copies the intro screen's consumer and realtor buttons from the source view into the fragment's
 * fields and clears them in unbind. Both lookups are optional, so either field is null when its id
 * is absent from the layout. No click listeners are attached here.
 */
package com.melrerex.ui.login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class IntroFragment_ViewBinding implements Unbinder {
    private IntroFragment target;

    public IntroFragment_ViewBinding(IntroFragment target, View source) {
        this.target = target;

        target.consumerButton = Utils.findOptionalViewAsType(
                source, R.id.consumer_button, "field 'consumerButton'", RelativeLayout.class);
        target.realtorButton = Utils.findOptionalViewAsType(
                source, R.id.realtor_button, "field 'realtorButton'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        IntroFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.consumerButton = null;
        target.realtorButton = null;
    }
}
