/*
 * Shown when the invite's status is "connected", which here means the user already gets Premium
 * Content from another agent. It reads the invite from the hosting InviteActivity, names the
 * inviting agent and the current one, and makes part of the terms text a link. Accepting asks for
 * confirmation, then has the activity save the session and send the connect request; dismissing
 * closes the activity.
 */
package com.melrerex.ui.agent_branded.invite;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrerex.API.models.AgentInfo;
import com.melrerex.API.models.Invite;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.web_view.WebViewActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class InviteConnectedFragment extends BaseFragment {
    @BindView(R.id.iv_agent)
    RoundedImageView agentImageView;
    @BindView(R.id.agent_name)
    TextView agentNameText;
    @BindView(R.id.connect_button)
    TextView connectButton;
    @BindView(R.id.dismiss_button)
    TextView dismissButton;
    Invite invite;
    @BindView(R.id.invite_text)
    TextView inviteText;
    @BindView(R.id.tos_text)
    TextView tosText;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_connected, container, false);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        // Assumes the host is InviteActivity and its invite, with a realtor, is already loaded.
        this.invite = ((InviteActivity) getLifecycleActivity()).getInvite();
        final AgentInfo agent = this.invite.getRealtor();
        this.agentNameText.setText(agent.getFullname());
        this.connectButton.setText(String.format("ACCEPT INVITE FROM %s", agent.getFullname()));
        Picasso.get()
                .load(agent.getPhoto())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder_agent_grey)
                .into(this.agentImageView);
        // For a current agent name of 10 characters, the white span covers indices 18 to 28; flag
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either end would not take the
        // colour.
        SpannableString spannable = new SpannableString(String.format("However, it seems %s is already providing you Premium Content. You may receive these services from only one agent.", this.invite.getConnected_realtorname()));
        // Highlight the connected agent's name, which starts right after the 18-character prefix.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white)), 18, this.invite.getConnected_realtorname().length() + 18, 33);
        this.inviteText.setText(spannable);
        // The span captures the final agent so the terms page can be opened with that agent's
        // member number.
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                InviteConnectedFragment.this.startActivity(WebViewActivity.createIntent(InviteConnectedFragment.this.getContext(), "Terms of Use", String.format("https://members.realty-portal.example/mhf/terms/dispTermsOfUse.cfm?appview=1&cid=%s", agent.getMember_number())));
            }
        };
        // Make the terms-of-use part of the text clickable.
        SpannableString string = new SpannableString(this.tosText.getText());
        // Fixed offsets: the layout's terms string must be at least 71 characters long, and
        // characters 43 through 70 become the link.
        string.setSpan(termsSpan, 43, 71, 33);
        this.tosText.setText(string);
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        this.tosText.setMovementMethod(LinkMovementMethod.getInstance());
        this.dismissButton.setText(String.format("CONTINUE WITH %s", this.invite.getConnected_realtorname()));
    }

    @OnClick({R.id.connect_button })
    public void connectButtonOnClick() {
        AgentInfo agent = this.invite.getRealtor();
        // The negative button has no listener, so DISMISS just closes the dialog and leaves
        // everything as it was.
        new AlertDialog.Builder(getLifecycleActivity())
                .setTitle("Confirm")
                .setMessage(String.format("Please confirm that you accept the invite by %s. If so, you will no longer have access to recommended listings by %s.", agent.getFullname(), this.invite.getConnected_realtorname()))
                .setPositiveButton("ACCEPT", (dialogInterface, which) -> onConfirmAccept(dialogInterface, which))
                .setNegativeButton("DISMISS", null).show();
    }

    @OnClick({R.id.dismiss_button })
    public void dismissButtonOnClick() {
        // Closes the whole invite flow and keeps the current agent connection.
        getLifecycleActivity().finish();
    }

    /**
     * The session is saved before the request is sent; on success the activity replaces this
     * fragment with ConnectedDoneFragment.
     */
    private void onConfirmAccept(DialogInterface dialog, int which) {
        ((InviteActivity) getLifecycleActivity()).saveUserSession();
        ((InviteActivity) getLifecycleActivity()).connectToAgent();
    }
}
