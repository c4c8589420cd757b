/*
 * Connects ConversationActivity's fields and click handlers to views in its layout, in the
 * ButterKnife binding pattern. The constructor finds each required view by id, casts it to the
 * field's type and assigns it, and wraps both buttons' clicks in debouncing listeners that call
 * the activity's handlers. unbind clears those fields and listeners and may run only once.
 */
package com.melrerex.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.ui.view.ErrorView;
import com.melrerex.androidapp.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class ConversationActivity_ViewBinding implements Unbinder {

  /**
   * Null after unbind, so a second unbind call throws.
   */
  private ConversationActivity target;

  /**
   * Button views kept only so that unbind can remove their listeners.
   */
  private View messageSubmitButtonView;

  private View predefinedMessagesButtonView;

  /**
   * Looks views up from the window's decor view, so the activity's content must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", SmoothProgressBar.class);
    target.conversationRelativeLayout = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.conversationRelativeLayout, "field 'conversationRelativeLayout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.listView, "field 'listView'", ListView.class);
    // This button is both a field and a click target, so it is found once and then cast; the
    // submit button below is only a click target and has no field.
    view = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.predefinedMessagesButton, "field 'predefinedMessagesButton' and method 'onPredefinedMessagesButtonClick'");
    target.predefinedMessagesButton = Utils.castView(view, com.melrerex.androidapp.R.id.predefinedMessagesButton, "field 'predefinedMessagesButton'", ImageView.class);
    predefinedMessagesButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPredefinedMessagesButtonClick();
      }
    });
    target.messageText = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.messageText, "field 'messageText'", EditText.class);
    target.errorView = Utils.findRequiredViewAsType(source, com.melrerex.androidapp.R.id.error_view, "field 'errorView'", ErrorView.class);
    view = Utils.findRequiredView(source, com.melrerex.androidapp.R.id.messageSubmitButton, "method 'onMessageSubmitButtonClick'");
    messageSubmitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageSubmitButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.conversationRelativeLayout = null;
    target.listView = null;
    target.predefinedMessagesButton = null;
    target.messageText = null;
    target.errorView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    predefinedMessagesButtonView.setOnClickListener(null);
    predefinedMessagesButtonView = null;
    messageSubmitButtonView.setOnClickListener(null);
    messageSubmitButtonView = null;
  }
}
