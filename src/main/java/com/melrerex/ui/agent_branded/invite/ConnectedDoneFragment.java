/*
 * Shows the final "connected" screen once an agent connection succeeds, with the agent's name and
 * photo. The invite comes from the hosting InviteActivity rather than from arguments, so this
 * fragment works only inside that activity and after the invite has loaded. The done button sends
 * the user home and closes the invite flow.
 */
package com.melrerex.ui.agent_branded.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrerex.API.models.AgentInfo;
import com.melrerex.API.models.Invite;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.base.BaseFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class ConnectedDoneFragment extends BaseFragment {
    @BindView(R.id.iv_agent)
    RoundedImageView agentImageView;
    @BindView(R.id.agent_name)
    TextView agentNameText;
    Invite invite;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connected_done, container, false);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        // The cast and getRealtor both assume the host is InviteActivity and that its invite is
        // non-null.
        this.invite = ((InviteActivity) getLifecycleActivity()).getInvite();
        AgentInfo agent = this.invite.getRealtor();
        this.agentNameText.setText(agent.getFullname());
        // fit and centerCrop scale the photo to the image view's measured size, and the grey
        // placeholder shows until the load finishes.
        Picasso.get()
                .load(agent.getPhoto())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder_agent_grey)
                .into(this.agentImageView);
    }

    /**
     * Although named for declining, this is bound to the done button; it navigates home first,
     * then finishes the invite activity so it is not left behind.
     */
    @OnClick({R.id.done_button })
    public void declineButtonOnClick() {
        ((BaseActivity2) getLifecycleActivity()).navigateHome();
        getLifecycleActivity().finish();
    }
}
