/*
 * Wires the nine views of a conversation list row into ConversationListAdapter.ViewHolder and
 * clears them again. The constructor finds each required view in the row by id and stores it in
 * the holder's fields, casting all of them except unreadIndicator to the holder's declared widget
 * type. unbind sets those fields back to null and drops the holder reference.
 */
package com.melrerex.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.melrerex.androidapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConversationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversationListAdapter.ViewHolder target;

  /**
   * A missing id or a mismatched type throws at once and names the quoted field, so the row layout
   * and the holder must stay in step.
   */
  public ConversationListAdapter$ViewHolder_ViewBinding(ConversationListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // Read as a plain View, so any widget type works for the unread marker.
    target.unreadIndicator = Utils.findRequiredView(source, R.id.unread_indicator, "field 'unreadIndicator'");
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.agentIndicator = Utils.findRequiredViewAsType(source, R.id.tv_agent_indicator, "field 'agentIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationListAdapter.ViewHolder target = this.target;
    // Guards against a second call; after this line the binding no longer references the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.deleteIcon = null;
    target.mainLayout = null;
    target.unreadIndicator = null;
    target.picture = null;
    target.name = null;
    target.summary = null;
    target.time = null;
    target.agentIndicator = null;
  }
}
