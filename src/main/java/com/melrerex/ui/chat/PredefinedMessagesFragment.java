/*
 * Lists and edits the predefined chat messages held in a ChatSettings passed in through the
 * fragment arguments. onCreate reads the settings and keeps their message list. Every add, edit
 * and delete changes that list and then sets a fresh adapter on the list view. Adds and edits go
 * through UpdateChatPredefinedMessageActivity, which sends the row position out and back, with -1
 * meaning a new message. Deletes ask for confirmation first, then either drop an unsaved message
 * locally or delete it on the server before dropping it.
 */
package com.melrerex.ui.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.melrerex.API.models.ChatPredefinedMessage;
import com.melrerex.API.models.ChatSettings;
import com.melrerex.API.response.HARResponse;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.Utils.AppUtils;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.melrerex.Utils.RxSchedulers;

import java.util.List;

public class PredefinedMessagesFragment extends BaseFragment implements ChatSettingsActivity.ChatSettingsListener {
  /**
   * Request code that ties the editor's result back to onActivityResult.
   */
  public static final int REQUEST_CODE_PREDEFINED_MESSAGE = 1001;
  /**
   * Taken from chatSettings in onCreate and changed in place by add, set and remove. Each adapter
   * is built over this list.
   */
  List<ChatPredefinedMessage> predefinedMessages;
  private static final String ARG_CHAT_SETTINGS = "CHAT_SETTINGS";
  ChatSettings chatSettings;
  @BindView(R.id.listView)
  SwipeMenuListView listView;
  @BindDimen(R.dimen.swipe_icon_width)
  int swipeIconWidth;

  /**
   * The settings travel as a Parcelable argument, so the fragment can be recreated from its
   * arguments.
   */
  public static PredefinedMessagesFragment newInstance(ChatSettings chatSettings) {
    PredefinedMessagesFragment fragment = new PredefinedMessagesFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_CHAT_SETTINGS, chatSettings);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires creation through newInstance; without arguments, getArguments returns null and this
    // line throws.
    chatSettings = getArguments().getParcelable(ARG_CHAT_SETTINGS);
    predefinedMessages = chatSettings.getPredefinedMessages();
  }

  @Override
  protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_chat_predefined_messages, container, false);
  }

  /**
   * The order of the items sets the click index: edit is 0 and delete is 1, matching
   * onSwipeMenuItemClick.
   */
  private void createSwipeMenu(SwipeMenu menu) {
    // create "edit" item
    SwipeMenuItem openItem = new SwipeMenuItem(
        getContext());
    // set item background
    openItem.setBackground(R.color.swipe_background);
    // set item width
    openItem.setWidth(swipeIconWidth);
    // set a icon
    openItem.setIcon(R.drawable.ic_edit_blue);
    // add to menu
    menu.addMenuItem(openItem);

    // create "delete" item
    SwipeMenuItem deleteItem = new SwipeMenuItem(
        getContext());
    // set item background
    deleteItem.setBackground(R.color.swipe_background);
    // set item width
    deleteItem.setWidth(swipeIconWidth);
    // set a icon
    deleteItem.setIcon(R.drawable.ic_trash_red);
    // add to menu
    menu.addMenuItem(deleteItem);
  }

  /**
   * Returning false lets the library close the menu after the click. Any other index is ignored.
   */
  private boolean onSwipeMenuItemClick(int position, SwipeMenu menu, int index) {
    switch (index) {
      case 0:
        openEditor(position);
        break;
      case 1:
        showDeleteConfirmation(position);
        break;
    }
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The adapter wraps predefinedMessages directly, so each later change sets a new adapter to
    // redraw the list.
    listView.setAdapter(new PredefinedMessagesAdapter(getContext(), predefinedMessages));

    // create swipe menu
    SwipeMenuCreator creator = this::createSwipeMenu;
    listView.setOnMenuItemClickListener(this::onSwipeMenuItemClick);
    // Rows swipe left to reveal the edit and delete icons.
    listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    listView.setMenuCreator(creator);
  }

  @OnClick(R.id.addMessageFAB)
  public void onAddMessageFABClick() {
    openEditor(-1);
  }

  /**
   * -1 means a new message: nothing is read from the list, and a null extra tells the editor to
   * start blank.
   */
  private void openEditor(int position) {
    ChatPredefinedMessage message = null;
    if (position != -1) {
      message = (ChatPredefinedMessage) listView.getItemAtPosition(position);
    }

    Intent intent = new Intent(getContext(), UpdateChatPredefinedMessageActivity.class);
    // The editor returns this position unchanged, so onActivityResult knows whether to append or
    // replace.
    intent.putExtra("position", position);
    intent.putExtra("CHAT_PREDEFINED_MESSAGE", message);
    startActivityForResult(intent, REQUEST_CODE_PREDEFINED_MESSAGE);
  }

  private void showDeleteConfirmation(final int position) {
    // The message is read now, while position still points at it, and is captured for the dialog's
    // callback.
    final ChatPredefinedMessage message = (ChatPredefinedMessage) listView.getItemAtPosition(position);

    AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
    builder.setMessage("Are you sure that you want to delete the predefined message?");
    builder.setPositiveButton("DELETE", (dialog, which) -> deleteMessage(message, position, dialog, which));
    builder.setNegativeButton("CANCEL", null);
    builder.create().show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // data is read only on RESULT_OK; a cancelled editor leaves the list as it was.
    if (requestCode == REQUEST_CODE_PREDEFINED_MESSAGE && resultCode == Activity.RESULT_OK) {
      int position = data.getIntExtra("position", -1);
      ChatPredefinedMessage predefinedMessage = data.getParcelableExtra("CHAT_PREDEFINED_MESSAGE");
      // Example: position 2 replaces the third message, while -1 appends the returned message at
      // the end.
      if (position == -1) {
        // add new message
        predefinedMessages.add(predefinedMessage);
      } else {
        // update item
        predefinedMessages.set(position, predefinedMessage);
      }

      // refresh views
      listView.setAdapter(new PredefinedMessagesAdapter(getContext(), predefinedMessages));
      // Returns so the base class does not also handle this result.
      return;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  private void deleteMessage(ChatPredefinedMessage message, int position, DialogInterface dialog, int which) {
    // A message without an id has not been stored on the server yet, so it is only removed
    // locally.
    if (message.getId() == null) {
      predefinedMessages.remove(position);
      listView.setAdapter(new PredefinedMessagesAdapter(getContext(), predefinedMessages));
    } else {
      // The id must parse as an int, or parseInt throws before any request is made. A progress
      // indicator shows while the call runs, and the subscription is tied to the fragment's
      // lifecycle.
      DataRepository.getInstance()
          .deleteChatPredefinedMessage(Integer.parseInt(message.getId()))
          .toObservable()
          .compose(RxSchedulers.applySchedulers())
          .compose(progressTransformer("Deleting predefined message\u2026"))
          .compose(lifecycleTransformer())
          .subscribe(harResponse -> onDeleteSuccess(position, harResponse), throwable -> onDeleteError(throwable));
    }
  }

  /**
   * Removal waits for the server's success, so a failed delete keeps the row. position is the one
   * captured when the dialog opened.
   */
  private void onDeleteSuccess(int position, HARResponse response) throws Throwable {
    predefinedMessages.remove(position);
    listView.setAdapter(new PredefinedMessagesAdapter(getContext(), predefinedMessages));
  }

  private void onDeleteError(Throwable throwable) throws Throwable {
    // Falls back to the fixed text when AppUtils finds no message for the throwable.
    String error = AppUtils.getErrorMessage(throwable, "Deleting predefined message failed.");
    Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
  }

  @Override
  public void applySettings(ChatSettings chatSettings) {
    // Writes the current list, including messages not yet saved on the server, into the settings
    // object the host passes in.
    chatSettings.setPredefinedMessages(predefinedMessages);
  }
}
