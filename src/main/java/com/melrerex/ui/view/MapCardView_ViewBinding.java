/*
 * Connects a MapCardView to the child views of its layout and later releases them. The constructor
 * looks up each child by resource id under a root view and writes it into the card's non-private
 * fields, so those fields can be used only after construction. unbind() sets every one of them
 * back to null and can run only once. The photo, badges, price and status lines, agent block and
 * four contact buttons are all covered, so the ids and view types here must stay in step with the
 * layout and with the field types declared on MapCardView.
 */
package com.melrerex.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Keeps the bound card until unbind(), so the same instance clears exactly the fields it filled.
 */
public class MapCardView_ViewBinding implements Unbinder {
    private MapCardView target;

    /**
     * Uses the card itself as the root to search, which compiles only because MapCardView is a
     * View. Its layout must already be inflated as its children.
     */
    public MapCardView_ViewBinding(MapCardView target) {
        this(target, target);
    }

    /**
     * Each lookup throws if the id is absent under source or the view has another type, and the
     * quoted field name only labels that error. If a lookup fails part-way, the earlier fields
     * stay assigned.
     */
    public MapCardView_ViewBinding(MapCardView target, View source) {
        this.target = target;

        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", RelativeLayout.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.card_photo, "field 'photoView'", ImageView.class);
        target.openHouseBadge = Utils.findRequiredViewAsType(source, R.id.open_house_badge, "field 'openHouseBadge'", TextView.class);
        target.foreclosureBadge = Utils.findRequiredViewAsType(source, R.id.foreclosure_badge, "field 'foreclosureBadge'", TextView.class);
        target.newConstructionBadge = Utils.findRequiredViewAsType(source, R.id.new_construction_badge, "field 'newConstructionBadge'", TextView.class);
        target.dohLabel = Utils.findRequiredViewAsType(source, R.id.card_doh_label, "field 'dohLabel'", TextView.class);
        target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
        // statusView is fetched without a type check, so any kind of view with this id is
        // accepted.
        target.statusView = Utils.findRequiredView(source, R.id.card_status_line, "field 'statusView'");
        target.priceReducedIcon = Utils.findRequiredViewAsType(source, R.id.card_price_reduced_icon, "field 'priceReducedIcon'", ImageView.class);
        target.priceLabel = Utils.findRequiredViewAsType(source, R.id.card_price_label, "field 'priceLabel'", TextView.class);
        target.statusLabel = Utils.findRequiredViewAsType(source, R.id.card_status_label, "field 'statusLabel'", TextView.class);
        target.addressLabel = Utils.findRequiredViewAsType(source, R.id.card_address_label, "field 'addressLabel'", TextView.class);
        target.summaryLabel = Utils.findRequiredViewAsType(source, R.id.card_summary_label, "field 'summaryLabel'", TextView.class);
        target.agentPhotoView = Utils.findRequiredViewAsType(source, R.id.agent_photo, "field 'agentPhotoView'", RoundedImageView.class);
        target.agentCard = Utils.findRequiredViewAsType(source, R.id.agent_card, "field 'agentCard'", RelativeLayout.class);
        target.agentLabel = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agentLabel'", TextView.class);
        target.agentBrokerLabel = Utils.findRequiredViewAsType(source, R.id.agent_broker_name, "field 'agentBrokerLabel'", TextView.class);
        target.brokerLabel = Utils.findRequiredViewAsType(source, R.id.broker_name, "field 'brokerLabel'", TextView.class);
        target.phoneButton = Utils.findRequiredViewAsType(source, R.id.phone_button, "field 'phoneButton'", FrameLayout.class);
        target.emailButton = Utils.findRequiredViewAsType(source, R.id.email_button, "field 'emailButton'", FrameLayout.class);
        target.scheduleButton = Utils.findRequiredViewAsType(source, R.id.schedule_button, "field 'scheduleButton'", FrameLayout.class);
        target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'chatButton'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MapCardView target = this.target;
        // The next line clears this.target, so a second call finds null here and fails at once
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the card's old views be collected. Card code that
        // touches these fields afterwards sees null.
        target.cardLayout = null;
        target.photoView = null;
        target.openHouseBadge = null;
        target.foreclosureBadge = null;
        target.newConstructionBadge = null;
        target.dohLabel = null;
        target.favoriteIcon = null;
        target.statusView = null;
        target.priceReducedIcon = null;
        target.priceLabel = null;
        target.statusLabel = null;
        target.addressLabel = null;
        target.summaryLabel = null;
        target.agentPhotoView = null;
        target.agentCard = null;
        target.agentLabel = null;
        target.agentBrokerLabel = null;
        target.brokerLabel = null;
        target.phoneButton = null;
        target.emailButton = null;
        target.scheduleButton = null;
        target.chatButton = null;
    }
}
