/*
 * Binds the three views of a chat message row onto a ConversationAdapter.ChatMessageViewHolder and
 * later clears them. The constructor finds each view by id in the inflated row and stores it in
 * the holder's package-private fields. unbind nulls the same fields and may run only once.
 */
package com.melrerex.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class ConversationAdapter$ChatMessageViewHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.ChatMessageViewHolder target;

  public ConversationAdapter$ChatMessageViewHolder_ViewBinding(ConversationAdapter.ChatMessageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the error.
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", LinearLayout.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    target.messageTimestampText = Utils.findRequiredViewAsType(source, R.id.message_timestamp_text, "field 'messageTimestampText'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationAdapter.ChatMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageLayout = null;
    target.messageText = null;
    target.messageTimestampText = null;
  }
}
