/*
 * Binds InviteNotConnectedFragment's four view fields and its connect and dismiss clicks, and
 * undoes them in unbind. Every lookup is required, so a missing id throws during construction. The
 * connect and dismiss views are also kept here so unbind can remove their listeners. The dismiss
 * view is not stored on the fragment, which only needs its click.
 */
package com.melrerex.ui.agent_branded.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InviteNotConnectedFragment_ViewBinding implements Unbinder {
    private InviteNotConnectedFragment target;

    /**
     * These are kept only so unbind can clear the listeners it set.
     */
    private View connectButtonView;
    private View dismissButtonView;

    public InviteNotConnectedFragment_ViewBinding(final InviteNotConnectedFragment target, View source) {
        this.target = target;

        View view;
        target.agentNameText = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agentNameText'", TextView.class);
        target.agentImageView = Utils.findRequiredViewAsType(source, R.id.iv_agent, "field 'agentImageView'", RoundedImageView.class);
        target.tosText = Utils.findRequiredViewAsType(source, R.id.tos_text, "field 'tosText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.connect_button, "field 'connectButton' and method 'connectButtonOnClick'");
        target.connectButton = Utils.castView(view, R.id.connect_button, "field 'connectButton'", TextView.class);
        connectButtonView = view;
        // The debouncing listener drops a second tap that comes before it re-enables, so the
        // save-and-connect path is not started twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.connectButtonOnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.dismiss_button, "method 'dismissButtonOnClick'");
        dismissButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismissButtonOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        InviteNotConnectedFragment target = this.target;
        // unbind is single-use; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the fragment from holding these views after unbinding.
        target.agentNameText = null;
        target.agentImageView = null;
        target.tosText = null;
        target.connectButton = null;

        connectButtonView.setOnClickListener(null);
        connectButtonView = null;
        dismissButtonView.setOnClickListener(null);
        dismissButtonView = null;
    }
}
