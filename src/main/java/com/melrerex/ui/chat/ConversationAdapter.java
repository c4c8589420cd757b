/*
 * Shows a chat conversation as a list with a date header between days. setMessages turns the
 * incoming ChatMessage list into one flat items list that mixes Date headers with messages.
 * getItemViewType picks one of three row types for each position, by item class and by comparing
 * the sender's userId with the session user. getView then sends the position to the matching
 * builder, which reuses a recycled row's tagged holder when one is given, fills in text and time,
 * and wires a long click that forwards the message to the listener.
 */
package com.melrerex.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.ChatMessage;
import com.melrerex.Utils.AppSession;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationAdapter extends BaseAdapter {
  private static final int VIEW_TYPE_DATE = 0;
  private static final int VIEW_TYPE_MESSAGE_YOU = 1;
  private static final int VIEW_TYPE_MESSAGE_OTHER = 2;
  /**
   * Holds Date headers and ChatMessage rows in display order. Only setMessages replaces it, and
   * the constructor calls setMessages, so it is set once the constructor returns.
   */
  List<Object> items;
  /**
   * Header text uses the full month name, the day without padding and a four-digit year, in US
   * English.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
  /**
   * Each message's time uses a 12-hour clock with a zero-padded hour and an AM/PM marker, so 9:05
   * in the evening shows as 09:05 PM.
   */
  SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
  /**
   * Read once in the constructor; if the session user changes later, row types keep comparing
   * against this old id.
   */
  String currentUserId;

  private final MessageLongClickListener listener;
  private final LayoutInflater inflater;

  /**
   * The listener may be null; both long-click handlers check it before calling.
   */
  public ConversationAdapter(Context context, List<ChatMessage> items, MessageLongClickListener listener) {
    currentUserId = AppSession.getCurrentUserId();
    this.listener = listener;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    setMessages(items);
  }

  public static class DateViewHolder {
    @BindView(R.id.date_text)
    TextView dateText;

    public DateViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  public static class ChatMessageViewHolder {
    @BindView(R.id.message_text)
    TextView messageText;
    @BindView(R.id.message_timestamp_text)
    TextView messageTimestampText;
    @BindView(R.id.message_layout)
    LinearLayout messageLayout;

    public ChatMessageViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * A recycled view here is always a date row, because getItemViewType keeps the three types
   * apart, so its tag is cast to DateViewHolder without a check.
   */
  public View getDateView(int i, View view, ViewGroup viewGroup) {
    DateViewHolder holder;
    if (view == null) {
      view = inflater.inflate(R.layout.row_item_conversation_date, viewGroup, false);
      holder = new DateViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (DateViewHolder) view.getTag();
    }

    Date date = (Date) getItem(i);
    // A null Date at this position leaves the header blank instead of failing in format.
    if (date == null) {
      holder.dateText.setText(null);
    } else {
      holder.dateText.setText(dateFormat.format(date));
    }

    return view;
  }

  /**
   * Returning true marks the long press as consumed, so no ordinary click follows on that view.
   */
  private boolean onOtherMessageLongClick(ChatMessage message, View view) {
    if (listener != null) {
      listener.onMessageLongClick(message);
    }
    return true;
  }

  /**
   * Follows the same steps as getYourMessageView but inflates the layout for messages from other
   * users.
   */
  public View getOtherMessageView(int i, View view, ViewGroup viewGroup) {
    ChatMessageViewHolder holder;
    if (view == null) {
      view = inflater.inflate(R.layout.row_item_conversation_message_other, viewGroup, false);
      holder = new ChatMessageViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (ChatMessageViewHolder) view.getTag();
    }

    final ChatMessage message = (ChatMessage) getItem(i);
    holder.messageText.setText(message.getMessage());

    Date date = message.getCreated_date();
    if (date == null) {
      holder.messageTimestampText.setText(null);
    } else {
      holder.messageTimestampText.setText(timeFormat.format(date));
    }
    // The listener is set again on every bind so that a recycled row reports the message now shown
    // there, not the one it held before.
    holder.messageLayout.setOnLongClickListener(v -> onOtherMessageLongClick(message, v));

    return view;
  }

  private boolean onYourMessageLongClick(ChatMessage message, View view) {
    if (listener != null) {
      listener.onMessageLongClick(message);
    }
    return true;
  }

  public View getYourMessageView(int i, View view, ViewGroup viewGroup) {
    ChatMessageViewHolder holder;
    if (view == null) {
      view = inflater.inflate(R.layout.row_item_conversation_message_you, viewGroup, false);
      holder = new ChatMessageViewHolder(view);
      view.setTag(holder);
    } else {
      holder = (ChatMessageViewHolder) view.getTag();
    }

    final ChatMessage message = (ChatMessage) getItem(i);
    holder.messageText.setText(message.getMessage());

    Date date = message.getCreated_date();
    if (date == null) {
      holder.messageTimestampText.setText(null);
    } else {
      holder.messageTimestampText.setText(timeFormat.format(date));
    }
    holder.messageLayout.setOnLongClickListener(v -> onYourMessageLongClick(message, v));

    return view;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int i) {
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  /**
   * Must match the three VIEW_TYPE constants, which run from 0 to 2 as the list needs for
   * recycling views by type.
   */
  @Override
  public int getViewTypeCount() {
    return 3;
  }

  /**
   * Example: items [Date, message from "u1", message from "u2"] with currentUserId "u1" give types
   * 0, 1 and 2.
   */
  @Override
  public int getItemViewType(int position) {
    Object item = getItem(position);
    if (item instanceof ChatMessage) {
      if (((ChatMessage) items.get(position)).getUserId().equals(currentUserId)) {
        return VIEW_TYPE_MESSAGE_YOU;
      } else {
        return VIEW_TYPE_MESSAGE_OTHER;
      }
    } else {
      return VIEW_TYPE_DATE;
    }
  }

  /**
   * The default branch is not reached, because getItemViewType returns only the three values
   * handled above.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    switch (getItemViewType(position)) {
      case VIEW_TYPE_DATE:
        return getDateView(position, convertView, parent);
      case VIEW_TYPE_MESSAGE_YOU:
        return getYourMessageView(position, convertView, parent);
      case VIEW_TYPE_MESSAGE_OTHER:
        return getOtherMessageView(position, convertView, parent);
      default:
        return null;
    }
  }

  /**
   * Expects messages in ascending time order. Each header is the first message's own created date,
   * not midnight.
   */
  public void setMessages(List<ChatMessage> chatMessages) {
    List<Object> items = new ArrayList<>();

    // a date header goes before the first message of each new day
    Date lastDate = null;
    for (ChatMessage chatMessage : chatMessages) {
      // Trace: for messages at 10:00 and 15:00 on one day and 09:00 the next, the first adds a
      // 10:00 header. The second's start of day is midnight of that same day, and 10:00 is not
      // before it, so no header is added. The third's start of day is after 10:00, so a new header
      // is added.
      if (lastDate == null || lastDate.before(AppUtils.toStartOfDay(chatMessage.getCreated_date()))) {
        lastDate = chatMessage.getCreated_date();
        items.add(lastDate);
      }
      items.add(chatMessage);
    }

    this.items = items;
    // Tells the attached list to redraw, since items now points to a new list.
    notifyDataSetChanged();
  }

  public interface MessageLongClickListener {
    void onMessageLongClick(ChatMessage message);
  }
}
