/*
 * Binds the activity's messageText EditText from its window's decor view and clears it on unbind.
 * A binding can be unbound only once.
 */
package com.melrerex.ui.chat;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class UpdateChatPredefinedMessageActivity_ViewBinding implements Unbinder {
    private UpdateChatPredefinedMessageActivity target;

    public UpdateChatPredefinedMessageActivity_ViewBinding(UpdateChatPredefinedMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateChatPredefinedMessageActivity_ViewBinding(
            UpdateChatPredefinedMessageActivity target,
            View source
    ) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks messageText or the view is not an
        // EditText, so setContentView must already have run.
        target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", EditText.class);
    }

    @Override
    public void unbind() {
        UpdateChatPredefinedMessageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.messageText = null;
    }
}
