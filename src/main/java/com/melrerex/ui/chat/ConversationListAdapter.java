/*
 * Backs the swipeable conversation list. Each row shows a picture, name, summary, last-message
 * time, unread dot and agent label, and swipes open to reveal a delete icon. generateView creates
 * a row and tags it with a ViewHolder; fillValues later refreshes it from the ConversationItem at
 * that position. Taps go to the ConversationActionListener: a tap on the row closes any open swipe
 * and reports a click, and a tap on the delete icon reports a delete. One shared swipe listener
 * closes the other rows when a row starts to open.
 */
package com.melrerex.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.melrerex.API.models.ConversationItem;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ConversationListAdapter extends BaseSwipeAdapter {
  private final SimpleDateFormat dateFormat;
  private final SimpleDateFormat timeFormat;
  /**
   * One instance is added to every row. Only onStartOpen acts, calling closeAllExcept so that
   * starting to open one row closes the others.
   */
  private final SwipeLayout.SwipeListener swipeListener;
  Context context;
  ConversationActionListener listener;
  /**
   * Both radii are 4 dp in pixels, so listing and agent pictures get the same rounding. The radius
   * is set on every bind because a reused picture view can show either kind.
   */
  float agentCornerRadius;
  float listingCornerRadius;
  List<ConversationItem> conversations;
  private final LayoutInflater inflater;

  public static class ViewHolder {
    @BindView(R.id.swipe_layout)
    SwipeLayout swipeLayout;
    @BindView(R.id.deleteIcon)
    ImageView deleteIcon;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.unread_indicator)
    View unreadIndicator;
    @BindView(R.id.picture)
    RoundedImageView picture;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.summary)
    TextView summary;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_agent_indicator)
    TextView agentIndicator;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  public ConversationListAdapter(Context context, List<ConversationItem> items, ConversationActionListener listener) {
    dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    timeFormat = new SimpleDateFormat("h:mm a", Locale.US);
    swipeListener = new SwipeLayout.SwipeListener() {

      @Override
      public void onClose(SwipeLayout layout) {

      }

      @Override
      public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset) {

      }

      @Override
      public void onOpen(SwipeLayout layout) {

      }

      @Override
      public void onStartClose(SwipeLayout layout) {

      }

      @Override
      public void onStartOpen(SwipeLayout layout) {
        closeAllExcept(layout);
      }

      @Override
      public void onUpdate(SwipeLayout layout, int left, int top) {

      }
    };
    this.context = context;
    this.listener = listener;
    conversations = items;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    agentCornerRadius = AppUtils.dpToPx(4);
    listingCornerRadius = AppUtils.dpToPx(4);
  }

  /**
   * Tells the swipe adapter which child of the row is the SwipeLayout it manages.
   */
  @Override
  public int getSwipeLayoutResourceId(int position) {
    return R.id.swipe_layout;
  }

  /**
   * Only reports the item. Removing it from conversations is left to the listener, which can then
   * call setConversations.
   */
  private void onDeleteIconClick(ConversationItem item, View view) {
    if (listener != null) {
      listener.onConversationDelete(item);
    }
  }

  /**
   * Closes every open row first, so no row stays swiped open after the tap.
   */
  private void onMainLayoutClick(ConversationItem item, View view) {
    closeAllItems();
    if (listener != null) {
      listener.onConversationClick(item);
    }
  }

  @Override
  public int getCount() {
    return conversations.size();
  }

  @Override
  public ConversationItem getItem(int position) {
    return conversations.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Only inflates and tags the row; all per-item content is set in fillValues, which reads the
   * holder back from this tag.
   */
  @Override
  public View generateView(int position, ViewGroup parent) {
    View view = inflater.inflate(R.layout.row_item_conversation, parent, false);
    view.setTag(new ViewHolder(view));
    return view;
  }

  @Override
  public void fillValues(int position, View convertView) {
    ViewHolder holder = (ViewHolder) convertView.getTag();
    final ConversationItem item = getItem(position);

    // Any non-zero count, even a negative one, shows the dot.
    if (item.getNewMessagesCount() == 0) {
      holder.unreadIndicator.setVisibility(View.GONE);
    } else {
      holder.unreadIndicator.setVisibility(View.VISIBLE);
    }

    // apply photo, name and summary
    int photoPlaceholderResId;
    String name;
    String summary;
    String photo;
    // Listing conversations take the photo and address from the listing detail, and fall back to
    // null for both when it is absent. Other conversations use the contact photo and the last
    // message text.
    if (item.isTypeListing()) {
      photoPlaceholderResId = R.drawable.placeholder_listing;
      holder.picture.setCornerRadius(listingCornerRadius);

      if (item.getListingDetail() != null) {
        photo = item.getListingDetail().getPhoto();
        summary = item.getListingDetail().getAddress();
      } else {
        photo = null;
        summary = null;
      }
      name = item.getScreenName();
    } else {
      photoPlaceholderResId = R.drawable.placeholder_agent_grey;
      holder.picture.setCornerRadius(agentCornerRadius);

      name = item.getScreenName();
      summary = item.getLastMessage();
      photo = item.getPhoto();
    }

    // The placeholder shows while the image loads and again if loading fails. fit sizes the image
    // to the view, and centerInside keeps the whole picture visible.
    Picasso.get()
        .load(photo)
        .fit()
        .centerInside()
        .placeholder(photoPlaceholderResId)
        .error(photoPlaceholderResId)
        .into(holder.picture);
    holder.name.setText(name);
    holder.summary.setText(summary);

    // apply date
    if (item.getLastMessageDate() <= 0) {
      // A zero or negative timestamp leaves the time blank.
      holder.time.setText(null);
    } else {
      // The timestamp is in seconds; multiplying by 1000L converts it to milliseconds in long
      // arithmetic.
      Date lastMessageDate = new Date(item.getLastMessageDate() * 1000L);
      long deltaTime = System.currentTimeMillis() - (item.getLastMessageDate() * 1000L);
      // Example: a message 25 hours old exceeds 86,400,000 ms and shows as MM/dd/yyyy. One 3 hours
      // old shows as h:mm a, such as 3:07 PM. A message exactly 24 hours old still shows the time.
      if (deltaTime > TimeUnit.DAYS.toMillis(1)) {
        holder.time.setText(dateFormat.format(lastMessageDate));
      } else {
        holder.time.setText(timeFormat.format(lastMessageDate));
      }
    }

    // agent indicator
    if (item.getConversationType().equalsIgnoreCase("realtor")) {
      // Matches "realtor" in any letter case.
      holder.agentIndicator.setVisibility(View.VISIBLE);
    } else {
      holder.agentIndicator.setVisibility(View.GONE);
    }

    // attach click handlers
    holder.deleteIcon.setOnClickListener(v -> onDeleteIconClick(item, v));
    holder.mainLayout.setOnClickListener(v -> onMainLayoutClick(item, v));
    holder.swipeLayout.addSwipeListener(swipeListener);
  }

  public void setConversations(List<ConversationItem> conversationItems) {
    // Keeps the list by reference, without copying it; later changes to that list appear only
    // after another notifyDataSetChanged.
    this.conversations = conversationItems;
    notifyDataSetChanged();
  }

  public interface ConversationActionListener {
    void onConversationClick(ConversationItem conversationItem);
    void onConversationDelete(ConversationItem conversationItem);
  }
}
