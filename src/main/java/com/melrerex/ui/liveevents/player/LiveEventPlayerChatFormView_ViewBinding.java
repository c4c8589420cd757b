/*
 * Looks up three children of a LiveEventPlayerChatFormView by id, stores them in its fields and
 * clears them on unbind. Every lookup is required, so binding fails at once if the layout lacks
 * any of the three ids.
 */
package com.melrerex.ui.liveevents.player;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class LiveEventPlayerChatFormView_ViewBinding implements Unbinder {
    private LiveEventPlayerChatFormView target;

    /**
     * Searches the form view's own hierarchy for the ids.
     */
    public LiveEventPlayerChatFormView_ViewBinding(LiveEventPlayerChatFormView target) {
        this(target, target);
    }

    public LiveEventPlayerChatFormView_ViewBinding(LiveEventPlayerChatFormView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing or the view has another class.
        target.startChatButton = Utils.findRequiredViewAsType(source, R.id.start_chat_button, "field 'startChatButton'", TextView.class);
        target.chatMessageText = Utils.findRequiredViewAsType(source, R.id.chat_message_text, "field 'chatMessageText'", EditText.class);
        target.chatSendButton = Utils.findRequiredViewAsType(source, R.id.chat_send_button, "field 'chatSendButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveEventPlayerChatFormView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startChatButton = null;
        target.chatMessageText = null;
        target.chatSendButton = null;
    }
}
