/*
 * Binds the four child views of a ProfileHeaderView into its fields and later clears them. The
 * constructor looks up each id under the source root, checks its type and assigns it, throwing if
 * one is missing. unbind() nulls all four fields and fails if called twice.
 */
package com.melrerex.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileHeaderView_ViewBinding implements Unbinder {
    private ProfileHeaderView target;

    /**
     * Searches the header itself as root, so its layout must already be inflated.
     */
    public ProfileHeaderView_ViewBinding(ProfileHeaderView target) {
        this(target, target);
    }

    public ProfileHeaderView_ViewBinding(ProfileHeaderView target, View source) {
        this.target = target;

        target.agentPhoto = Utils.findRequiredViewAsType(source, R.id.agent_photo, "field 'agentPhoto'", RoundedImageView.class);
        target.brokerLogo = Utils.findRequiredViewAsType(source, R.id.broker_logo, "field 'brokerLogo'", ImageView.class);
        target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerTextView'", TextView.class);
        target.subHeaderTextView = Utils.findRequiredViewAsType(source, R.id.sub_header_text, "field 'subHeaderTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileHeaderView target = this.target;
        // this.target is cleared next, so a repeated unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agentPhoto = null;
        target.brokerLogo = null;
        target.headerTextView = null;
        target.subHeaderTextView = null;
    }
}
