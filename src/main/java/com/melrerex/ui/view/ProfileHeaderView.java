/*
 * Shows a profile header made of one image slot, a header line and an optional sub-header line.
 * Each constructor inflates the layout into this LinearLayout and binds the four child views, so
 * the setters work right after construction. setAgentPhoto and setBrokerLogo share the image area:
 * each one shows its own view, hides the other and loads the URL into it, so the last call decides
 * which is visible.
 */
package com.melrerex.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.androidapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

public class ProfileHeaderView extends LinearLayout {
    @BindView(R.id.agent_photo)
    RoundedImageView agentPhoto;
    @BindView(R.id.broker_logo)
    ImageView brokerLogo;
    @BindView(R.id.header_text)
    TextView headerTextView;
    @BindView(R.id.sub_header_text)
    TextView subHeaderTextView;

    public ProfileHeaderView( final Context context ) {
        super(context);
        initView();
    }

    public ProfileHeaderView( final Context context, final AttributeSet attrs ) {
        super(context, attrs);
        initView();
    }

    public ProfileHeaderView( final Context context,
            final AttributeSet attrs,
            final int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation must come before bind, because binding looks the children up by id.
        LinearLayout.inflate(getContext(), R.layout.view_profile_header, this);
        ButterKnife.bind(this);
    }

    public void setAgentPhoto( String photoUrl ) {
        brokerLogo.setVisibility(GONE);
        agentPhoto.setVisibility(VISIBLE);

        // An empty URL is passed as null, so Picasso skips the request and just shows the
        // placeholder instead of rejecting an empty path. centerCrop fills the whole frame,
        // trimming the edges.
        Picasso.get()
                .load(TextUtils.isEmpty(photoUrl) ? null : photoUrl)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.placeholder_agent_grey)
                .into(agentPhoto);
    }

    public void setBrokerLogo( String brokerLogoUrl ) {
        brokerLogo.setVisibility(VISIBLE);
        agentPhoto.setVisibility(GONE);

        // centerInside keeps the whole logo visible rather than cropping it.
        Picasso.get()
                .load(TextUtils.isEmpty(brokerLogoUrl) ? null : brokerLogoUrl)
                .fit()
                .centerInside()
                .placeholder(R.drawable.placeholder_broker_grey)
                .into(brokerLogo);
    }

    public void setHeaderText( String text ) {
        headerTextView.setText(text);
    }

    public void setSubHeaderText( String text ) {
        // A null or empty text hides the line so it takes no space. A later non-empty call shows
        // it again.
        if (TextUtils.isEmpty(text)) {
            subHeaderTextView.setVisibility(View.GONE);
        } else {
            subHeaderTextView.setText(text);
            subHeaderTextView.setVisibility(View.VISIBLE);
        }
    }
}
