/*
 * Binds ConnectedDoneFragment's agent name and photo views and wires its done button to
 * declineButtonOnClick. Views are looked up in the fragment's inflated root, and unbind clears
 * them again.
 */
package com.melrerex.ui.agent_branded.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConnectedDoneFragment_ViewBinding implements Unbinder {
    private ConnectedDoneFragment target;
    private View doneButtonView;

    /**
     * Only a root-view constructor exists, because a fragment has no window of its own; source
     * must be the fragment's inflated view.
     */
    public ConnectedDoneFragment_ViewBinding(final ConnectedDoneFragment target, View source) {
        this.target = target;
        target.agentNameText = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agentNameText'", TextView.class);
        target.agentImageView = Utils.findRequiredViewAsType(source, R.id.iv_agent, "field 'agentImageView'", RoundedImageView.class);
        // The done button is only a click target, not a field, so the view is stored here purely
        // for unbind.
        View view = Utils.findRequiredView(source, R.id.done_button, "method 'declineButtonOnClick'");
        this.doneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.declineButtonOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds the target already nulled and throws.
        ConnectedDoneFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.agentNameText = null;
            target.agentImageView = null;
            this.doneButtonView.setOnClickListener(null);
            this.doneButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
