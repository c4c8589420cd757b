/*
 * Binds InviteConnectedFragment's text and image views and wires its connect and dismiss buttons
 * to the matching click methods. Both buttons are also fields, so each is found once, cast, and
 * stored both on the target and here for listener removal.
 */
package com.melrerex.ui.agent_branded.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InviteConnectedFragment_ViewBinding implements Unbinder {
    private InviteConnectedFragment target;
    private View connectButtonView;
    private View dismissButtonView;

    public InviteConnectedFragment_ViewBinding(final InviteConnectedFragment target, View source) {
        this.target = target;
        target.agentNameText = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agentNameText'", TextView.class);
        target.agentImageView = Utils.findRequiredViewAsType(source, R.id.iv_agent, "field 'agentImageView'", RoundedImageView.class);
        target.inviteText = Utils.findRequiredViewAsType(source, R.id.invite_text, "field 'inviteText'", TextView.class);
        target.tosText = Utils.findRequiredViewAsType(source, R.id.tos_text, "field 'tosText'", TextView.class);
        // The button serves as both a field and a click target, so it is found once as a plain
        // View and then cast, which fails if it is not a TextView.
        View view = Utils.findRequiredView(source, R.id.dismiss_button, "field 'dismissButton' and method 'dismissButtonOnClick'");
        target.dismissButton = Utils.castView(view, R.id.dismiss_button, "field 'dismissButton'", TextView.class);
        this.dismissButtonView = view;
        // Debouncing keeps a burst of taps from finishing the activity more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismissButtonOnClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.connect_button, "field 'connectButton' and method 'connectButtonOnClick'");
        target.connectButton = Utils.castView(view2, R.id.connect_button, "field 'connectButton'", TextView.class);
        this.connectButtonView = view2;
        // Repeated taps within the debounce window open only one confirmation dialog.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.connectButtonOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind sees the nulled target and throws.
        InviteConnectedFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.agentNameText = null;
            target.agentImageView = null;
            target.inviteText = null;
            target.tosText = null;
            target.dismissButton = null;
            target.connectButton = null;
            // Detaching each listener drops its reference to the fragment before the stored view
            // is released.
            this.dismissButtonView.setOnClickListener(null);
            this.dismissButtonView = null;
            this.connectButtonView.setOnClickListener(null);
            this.connectButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
