/*
 * Fills the dateText field of a ConversationAdapter.DateViewHolder from the date header row and
 * nulls it on unbind. The lookup throws if the date_text view is absent. A second unbind throws,
 * because the first one already cleared target.
 */
package com.melrerex.ui.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class ConversationAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.DateViewHolder target;

  public ConversationAdapter$DateViewHolder_ViewBinding(ConversationAdapter.DateViewHolder target, View source) {
    this.target = target;

    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversationAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
  }
}
