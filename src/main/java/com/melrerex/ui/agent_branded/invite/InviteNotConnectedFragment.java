/*
 * Fills the invite's first screen from the Invite that InviteActivity holds. It shows the agent
 * name, loads the agent photo with Picasso, turns part of the terms text into a tappable link and
 * chooses the button label. The connect click repeats the label's decision at tap time. A
 * logged-in user, or a logged-out user whose status is not "Z", has the activity save the session
 * and connect. A logged-out "Z" user is handed to InviteSetupAccountFragment. Dismiss finishes the
 * activity.
 */
package com.melrerex.ui.agent_branded.invite;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrerex.API.models.AgentInfo;
import com.melrerex.API.models.Invite;
import com.melrerex.API.models.UserInfo;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.web_view.WebViewActivity;
import com.melrerex.Utils.UserSession;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

/**
 * First screen of an invite. It shows the agent and either accepts at once or, for a user with
 * status "Z" when UserSession.isLoggedIn() is false, goes to password setup first.
 */
public class InviteNotConnectedFragment extends BaseFragment {
    @BindView(R.id.agent_name)
    TextView agentNameText;
    
    @BindView(R.id.iv_agent)
    RoundedImageView agentImageView;

    @BindView(R.id.tos_text)
    TextView tosText;
    
    @BindView(R.id.connect_button)
    TextView connectButton;

    /**
     * Set in setupView; connectButtonOnClick reads it, so setupView must run first.
     */
    Invite invite;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_not_connected, container, false);
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        invite = ((InviteActivity)getLifecycleActivity()).getInvite();
        AgentInfo agentInfo = invite.getRealtor();

        UserInfo userInfo = invite.getUserinfo();

        agentNameText.setText(agentInfo.getFullname());
        // fit() sizes the image to the measured view and centerCrop fills it. The placeholder
        // shows while the photo loads.
        Picasso.get()
                .load(agentInfo.getPhoto())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder_agent_grey)
                .into(agentImageView);

        
        // The span captures agentInfo. The member number is formatted into the terms URL with %s
        // only when the link is tapped.
        ClickableSpan termsOfUseSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = String.format(
                        "https://members.listings.example/mhf/terms/dispTermsOfUse.cfm?appview=1&cid=%s",
                        agentInfo.getMember_number());
                startActivity(WebViewActivity.newIntent(getContext(), "Terms of Use", url));
            }
        };

        SpannableString spannableString = new SpannableString(tosText.getText());
        // Marks characters 43 (inclusive) to 71 (exclusive) of the layout's text as the link. Both
        // offsets must lie inside that text or setSpan throws IndexOutOfBoundsException, so a
        // change to the string needs these numbers rechecked.
        spannableString.setSpan(termsOfUseSpan, 43, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tosText.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tosText.setMovementMethod(LinkMovementMethod.getInstance());
        
        // Only a logged-out user with status "Z" gets the sign-up label. For example, status "z"
        // also matches because the comparison ignores case. When the user is logged out, getStatus
        // must not return null.
        if (UserSession.isLoggedIn()) {
            connectButton.setText("ACCEPT INVITE");
        } else {
            if (userInfo.getStatus().equalsIgnoreCase("Z")) {
                connectButton.setText("SIGN UP & ACCEPT INVITE");
                
            } else {
                connectButton.setText("ACCEPT INVITE");
            }
        }
    }

    @OnClick(R.id.connect_button)
    public void connectButtonOnClick() {
        UserInfo userInfo = invite.getUserinfo();

        // This repeats the label logic from setupView, so the path taken matches the label as long
        // as the login state has not changed since setupView.
        if (UserSession.isLoggedIn()) {
            ((InviteActivity)getLifecycleActivity()).saveUserSession();

            ((InviteActivity)getLifecycleActivity()).connectToAgent();
        } else {
            // Only this branch skips saveUserSession and connectToAgent.
            // InviteSetupAccountFragment connects after its own setup call succeeds.
            if (userInfo.getStatus().equalsIgnoreCase("Z")) {
                // show setup password screen
                InviteSetupAccountFragment fragment = new InviteSetupAccountFragment();
                ((InviteActivity)getLifecycleActivity()).showFragment(fragment);
            } else {
                ((InviteActivity)getLifecycleActivity()).saveUserSession();
                ((InviteActivity)getLifecycleActivity()).connectToAgent();
            }
        }
    }

    @OnClick(R.id.dismiss_button)
    public void dismissButtonOnClick() {
        // Finishes the whole invite activity, not just this fragment.
        getLifecycleActivity().finish();
    }
}
