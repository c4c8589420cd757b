/*
 * Lets the user write one predefined message and returns it to the caller. A message passed in the
 * intent is edited in place; without one, a new message is created and the title switches to the
 * add wording. Saving copies the text field into the message and finishes with RESULT_OK,
 * returning the message and the position the caller gave.
 */
package com.melrerex.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.ChatPredefinedMessage;
import com.melrerex.androidapp.R;
import com.melrerex.ui.base.BaseActivity2;

public class UpdateChatPredefinedMessageActivity extends BaseActivity2 {
  ChatPredefinedMessage message;
  @BindView(R.id.messageText)
  EditText messageText;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update_chat_predefined_message);
    ButterKnife.bind(this);
    toolbar.setNavigationIcon(R.drawable.ic_close_white);

    // A null extra means add mode, and the new message starts with its default text.
    message = getIntent().getParcelableExtra("CHAT_PREDEFINED_MESSAGE");
    if (message == null) {
      message = new ChatPredefinedMessage();
      toolbar.setTitle("Add Predefined Message");
    } else {
      toolbar.setTitle("Update Predefined Message");
    }

    messageText.setText(message.getMessage());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_update_chat_predefined_message, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Any other item, including the toolbar's close icon, goes to the base class.
    switch (item.getItemId()) {
      case R.id.menu_save:
        saveMessage();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * The text is saved as entered, even if it is empty; no check is made.
   */
  private void saveMessage() {
    message.setMessage(messageText.getText().toString());

    Intent intent = new Intent();
    intent.putExtra("CHAT_PREDEFINED_MESSAGE", message);
    // Falls back to -1 when the caller gave no position, which the fragment treats as a new
    // message.
    intent.putExtra("position", getIntent().getIntExtra("position", -1));
    setResult(Activity.RESULT_OK, intent);
    finish();
  }
}
