/*
 * Renders one mixed list of notification rows, conversation rows, chat bubbles, chat date headers,
 * a filter caption and a loading placeholder. getItemViewType maps each ListItem subclass to a
 * view-type constant, onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder hands the position to that holder's bind, which reads and casts the item again
 * with getItem. Click and long-click handlers look up the item at the moment of the tap and pass
 * its model to NotificationsListener. Stable ids and the DiffUtil callback both key on
 * ListItem.stableId, so that value must be unique across every item kind and unchanged between
 * list submissions.
 */
package com.melrerex.ui.dashboard.notifications

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import coil.load
import coil.size.Scale
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.API.models.ChatMessage
import com.melrerex.API.models.ConversationItem
import com.melrerex.API.models.NotificationItem
import com.melrerex.adapterPositionOrNull
import com.melrerex.getCornerSize
import com.melrerex.getThemeColor
import com.melrerex.isVisible
import app.ui.binding.ChatHeaderBinding
import app.ui.binding.FrameBinding2
import app.ui.binding.FrameCaptionBinding
import app.ui.binding.FrameInfoBinding
import app.ui.binding.ItemCardBinding2
import app.ui.binding.ShapeableCardBinding
import app.ui.binding.StatusOverlayBinding
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * The context is used to resolve the corner size and the theme colors for tints and highlights;
 * the listener receives every click and long-click event.
 */
class NotificationsCenterAdapter(
    private val context: Context,
    private val listener: NotificationsListener
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Rounded corners for listing photos, shared by notification rows and listing conversations.
     */
    private val roundedShape = ShapeAppearanceModel.builder()
        .setAllCornerSizes(context.getCornerSize(4f))
        .build()
    /**
     * RelativeCornerSize(.5f) makes each corner radius half the side length, so a square image
     * view draws as a circle; used for recommendation photos and person avatars.
     */
    private val circleShape = ShapeAppearanceModel.builder()
        .setAllCornerSizes(RelativeCornerSize(.5f))
        .build()
    /**
     * No corner sizes are set, so the corners keep the builder's default size of zero; icon rows
     * use this square shape.
     */
    private val squareShape = ShapeAppearanceModel.builder()
        .build()

    init {
        // getItemId returns stableId, so RecyclerView can match views to items across updates; two
        // items sharing an id would be treated as the same item.
        setHasStableIds(true)
        // PREVENT_WHEN_EMPTY holds back restoring a saved scroll position until the list has
        // items, so the position is applied once data arrives instead of being lost on an empty
        // list.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Every method has a default no-op body, so an implementation overrides only the events it
     * handles.
     */
    interface NotificationsListener {
        fun onNotificationClick(notificationItem: NotificationItem) = Unit
        fun onConversationClick(conversationItem: ConversationItem) = Unit
        fun onChatMessageLongClick(chatMessage: ChatMessage) = Unit
    }

    override fun getItemId(position: Int): Long = getItem(position).stableId

    /**
     * The when has no else branch, so adding a ListItem subclass fails to compile until it is
     * given a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (val listItem = getItem(position)) {
        is ListItem.NotificationsFilterItem -> TYPE_FILTER
        is ListItem.NotificationListItem -> TYPE_NOTIFICATION
        is ListItem.ChatItem -> TYPE_CHAT
        is ListItem.ChatHeaderItem -> TYPE_CHAT_HEADER
        is ListItem.ChatThisUserItem -> TYPE_CHAT_THIS_USER
        is ListItem.ChatOtherUserItem -> TYPE_CHAT_OTHER_USER
        is ListItem.LoadingIndicatorItem -> TYPE_PLACEHOLDER
    }

    /**
     * View types only come from getItemViewType, so the throwing else branch is reached only if
     * the constants and the item mapping fall out of step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_FILTER -> {
                val binding = FrameCaptionBinding.inflate(inflater, parent, false)
                FilterViewHolder(binding)
            }

            TYPE_NOTIFICATION -> {
                val binding = ShapeableCardBinding.inflateWithParent(inflater, parent, false)
                NotificationViewHolder(binding)
            }

            TYPE_CHAT -> {
                val binding = ItemCardBinding2.inflateWithParent(inflater, parent, false)
                ChatViewHolder(binding)
            }

            TYPE_CHAT_HEADER -> {
                ChatHeaderBinding.inflate(inflater, parent, false).let { binding ->
                    ChatHeaderViewHolder(binding)
                }
            }

            TYPE_CHAT_THIS_USER -> {
                FrameInfoBinding.inflate(inflater, parent, false).let { binding ->
                    ChatThisUserViewHolder(binding)
                }
            }

            TYPE_CHAT_OTHER_USER -> {
                StatusOverlayBinding.inflate(inflater, parent, false).let { binding ->
                    ChatOtherUserViewHolder(binding)
                }
            }

            TYPE_PLACEHOLDER -> {
                FrameBinding2.inflate(inflater, parent, false).let { binding ->
                    PlaceholderViewHolder(binding)
                }
            }

            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    /**
     * Each bind casts getItem(position) to the subclass it expects, which holds only while
     * getItemViewType and onCreateViewHolder agree on the pairing; a mismatch throws
     * ClassCastException. The placeholder has no data to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterViewHolder -> holder.bind(position)
            is NotificationViewHolder -> holder.bind(position)
            is ChatViewHolder -> holder.bind(position)
            is ChatHeaderViewHolder -> holder.bind(position)
            is ChatThisUserViewHolder -> holder.bind(position)
            is ChatOtherUserViewHolder -> holder.bind(position)
            is PlaceholderViewHolder -> Unit // No-op -- placeholder view
        }
    }

    inner class NotificationViewHolder(private val binding: ShapeableCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The handler is attached once when the holder is created, not in bind, so it must
            // look up the current item at click time rather than capture one.
            binding.root.setOnClickListener(::handleNotificationClick)
        }

        private fun handleNotificationClick(view: View) {
            val position = adapterPositionOrNull()
            // A null position skips the click, and the safe cast below drops a tap that lands
            // while the holder's position holds a different item kind.
            val listItem = position?.let(::getItem)
            val listItemT = listItem as? ListItem.NotificationListItem
            val notificationItem = listItemT?.notificationItem
            if (notificationItem != null) {
                listener.onNotificationClick(notificationItem)
            }
        }

        /**
         * Each regex's first capturing group marks text to highlight in the message. For an
         * ABAConnectApproved message "Jane Doe has approved your request", "^(.*?)\s+(?:has)"
         * captures "Jane Doe" and "(approved)" captures "approved". For a Bookmark message "Price
         * change on 12 Oak St, List A", the first pattern captures "12 Oak St" and "(price
         * change)" matches case-insensitively.
         */
        private fun getSearchPatterns(payload: NotificationItem.Payload): List<Regex> {
            val patterns = when (payload) {
                is NotificationItem.Payload.Bookmark -> listOf(
                    "(?:on)\\s+(.*?)(?:, List)",
                    "(price change)",
                    "(status change)",
                )

                is NotificationItem.Payload.SavedSearch -> listOf(
                    "\"(.*)\"",
                )

                is NotificationItem.Payload.LeadEmail,
                is NotificationItem.Payload.LeadShowing -> listOf(
                    "(?:from)\\s+(.*?)$",
                    "(?:on)\\s+(.*?)(?:from)",
                )

                is NotificationItem.Payload.ABAConnectRequest -> listOf(
                    "^(.*?)\\s+(?:wants)",
                )

                is NotificationItem.Payload.ABAConnectCanceled -> listOf(
                    "^(.*?)\\s+(?:has)",
                    "(canceled)",
                    "(cancelled)",
                )

                is NotificationItem.Payload.ABAConnectDeclined -> listOf(
                    "^(.*?)\\s+(?:has)",
                    "(declined)",
                )

                is NotificationItem.Payload.ABAConnectApproved -> listOf(
                    "^(.*?)\\s+(?:has)",
                    "(approved)",
                )

                is NotificationItem.Payload.ABAInvite -> listOf(
                    "(Premium Content Invitation)",
                )

                is NotificationItem.Payload.ABAInviteAccepted -> listOf(
                    "^(.*?)\\s+(?:accepted)",
                    "^(.*?)\\s+(?:has started)",
                )

                is NotificationItem.Payload.ABAConsumerDisconnected -> listOf(
                    "^(.*?)\\s+(?:has stopped)",
                )

                is NotificationItem.Payload.ABAAgentDisconnected -> listOf(
                    "(?:from)\\s+(.*?)$",
                )

                is NotificationItem.Payload.RecommendedListing -> listOf(
                    "^(.*?)\\s+(?:has)",
                    ".*(?:a listing:)\\s+(.*)",
                )

                is NotificationItem.Payload.RecommendedListings -> listOf(
                    "^(.*?)\\s+(?:has)",
                    "(multiple listings)",
                )

                is NotificationItem.Payload.RecommendationStatus -> listOf(
                    "^(.*?)\\s+(?:is)",
                    "(?:interested in)\\s+(.*?)$",
                    "(?:has cancelled the showing for)\\s+(.*?)$",
                    "^(.*?)\\s+(?:has)",
                    "(?:request for)\\s+(.*?)\\s+(?:at)",
                    "(?:at)\\s+(.*?)$",
                )
            }
            // The regexes are compiled on every call, which means on every bind of a notification
            // row; a pattern that finds nothing adds no highlight.
            return patterns.map { Regex(it, RegexOption.IGNORE_CASE) }
        }

        /**
         * Picks image source, placeholder, shape and tint from the payload type, then builds the
         * highlighted message, relative timestamp and unread marker.
         */
        fun bind(position: Int) {
            val listItem = getItem(position) as ListItem.NotificationListItem
            val notificationItem = listItem.notificationItem
            // These vals are assigned in every branch of the when below, and Kotlin's
            // definite-assignment check forces any new branch to set all four.
            val photoUrl: Uri?
            val placeholderId: Int
            val shape: ShapeAppearanceModel
            val tintImage: Boolean
            // Bookmark and recommendation payloads show the notification's photo; every other
            // payload shows a fixed, tinted icon with no URL.
            when (notificationItem.payload) {
                is NotificationItem.Payload.Bookmark -> {
                    photoUrl = notificationItem.photo
                    placeholderId = R.drawable.listingPlaceholder
                    shape = roundedShape
                    tintImage = false
                }

                is NotificationItem.Payload.SavedSearch -> {
                    photoUrl = null
                    placeholderId = R.drawable.savedSearchIcon
                    shape = squareShape
                    tintImage = true
                }

                is NotificationItem.Payload.RecommendedListing,
                is NotificationItem.Payload.RecommendedListings,
                is NotificationItem.Payload.RecommendationStatus -> {
                    photoUrl = notificationItem.photo
                    placeholderId = R.drawable.listingPlaceholder
                    shape = circleShape
                    tintImage = false
                }

                is NotificationItem.Payload.LeadEmail,
                is NotificationItem.Payload.LeadShowing -> {
                    photoUrl = null
                    placeholderId = R.drawable.leadIcon
                    shape = squareShape
                    tintImage = true
                }

                else -> {
                    photoUrl = null
                    placeholderId = R.drawable.notificationIcon
                    shape = squareShape
                    tintImage = true
                }
            }
            // A null URL makes Coil show the fallback drawable, and a failed load shows the error
            // drawable; all three states use the same placeholder, so the image is never left
            // blank.
            binding.shapeImage.load(photoUrl) {
                scale(Scale.FILL)
                placeholder(placeholderId)
                error(placeholderId)
                fallback(placeholderId)
            }
            binding.shapeImage.shapeAppearanceModel = shape
            // Icons get the theme's on-background tint. Clearing the tint in the else branch
            // matters because holders are recycled: a photo row reusing an icon row's view would
            // otherwise keep the tint over the photo.
            if (tintImage) {
                val iconTintColor = context.getThemeColor(com.google.android.material.R.attr.colorOnBackground)
                binding.shapeImage.imageTintList = ColorStateList.valueOf(iconTintColor)
            } else {
                binding.shapeImage.imageTintList = null
            }
            val stringWithHighlightedNames = SpannableString(notificationItem.message)
            // Matches from all patterns are collected before any span is set, so overlapping
            // matches simply stack spans on the same characters.
            getSearchPatterns(notificationItem.payload)
                .flatMap { it.findAll(stringWithHighlightedNames).asIterable() }
                .forEach {
                    // groups[1] is null when the first group did not take part in the match, and
                    // such matches are skipped. IntRange.last is inclusive while setSpan takes an
                    // exclusive end, so a group covering 0..7 produces a span from 0 to 8.
                    it.groups[1]?.let {
                        val highlightColor = context.getThemeColor(R.attr.highlightTextColor)
                        val highlightColorSpan = ForegroundColorSpan(highlightColor)
                        stringWithHighlightedNames.setSpan(
                            highlightColorSpan,
                            it.range.first,
                            it.range.last + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            binding.subtitleText.text = stringWithHighlightedNames
            binding.titleText.text = RelativeDateFormatter.formatRelativeDate(notificationItem.timestamp)
            // The caption view acts as the unread marker and is hidden for read notifications.
            binding.captionText.isVisible = notificationItem.isUnread
        }
    }

    inner class ChatViewHolder(private val binding: ItemCardBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both formatters are fixed to Locale.US, so numeric date order and the AM/PM marker do
         * not follow the device locale.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("M/d/yy", Locale.US)
        private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

        init {
            binding.root.setOnClickListener(::onChatClick)
        }

        /**
         * Same pattern as the notification click: the item is resolved at tap time and ignored if
         * it is not a ChatItem.
         */
        private fun onChatClick(view: View) {
            val position = adapterPositionOrNull()
            val listItem = position?.let(::getItem)
            val chatItem = listItem as? ListItem.ChatItem
            val conversationItem = chatItem?.conversationItem
            if (conversationItem != null) {
                listener.onConversationClick(conversationItem)
            }
        }

        /**
         * Listing conversations show the listing photo and address in a rounded image; other
         * conversations show the person's photo in a circle and the last message as the secondary
         * line.
         */
        fun bind(position: Int) {
            val listItem = getItem(position) as ListItem.ChatItem
            val conversationItem = listItem.conversationItem
            binding.footer.isVisible = listItem.unread
            val shape: ShapeAppearanceModel
            val placeholderId: Int
            val photoUrl: String?
            val subtitle: String?
            if (conversationItem.isTypeListing) {
                shape = roundedShape
                placeholderId = R.drawable.listingPlaceholder
                photoUrl = conversationItem.listingDetail?.photo
                subtitle = conversationItem.listingDetail?.address
            } else {
                shape = circleShape
                placeholderId = R.drawable.avatarPlaceholder
                photoUrl = conversationItem.photo
                subtitle = listItem.lastMessage
            }
            binding.avatar.shapeAppearanceModel = shape
            binding.avatar.load(photoUrl) {
                scale(Scale.FIT)
                placeholder(placeholderId)
                error(placeholderId)
                fallback(placeholderId)
            }
            binding.description.text = conversationItem.screenName
            binding.badge.text = subtitle
            // lastMessageDate is treated as epoch seconds and multiplied by 1000 for milliseconds,
            // so 1000 becomes 1,000,000 ms; zero or a negative value clears the date text instead
            // of showing the epoch.
            if (listItem.lastMessageDate <= 0) {
                binding.subtitle.text = null
            } else {
                val dateTime = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(listItem.lastMessageDate * 1000),
                    ZoneId.systemDefault()
                )
                // The date is converted in the system time zone; a message from the current local
                // day shows only the time, anything older shows the short numeric date.
                if (dateTime.toLocalDate() == LocalDate.now()) {
                    binding.subtitle.text = dateTime.format(timeFormatter)
                } else {
                    binding.subtitle.text = dateTime.format(dateFormatter)
                }
            }
            // The comparison ignores case, so "Realtor" and "REALTOR" both show the title view.
            binding.title.isVisible = conversationItem.conversationType.equals("realtor", true)
        }
    }

    inner class ChatThisUserViewHolder(private val binding: FrameInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

        init {
            // The long-click is attached to the message content layout rather than the whole row.
            binding.contentLayout.setOnLongClickListener(::onThisUserMessageLongClick)
        }

        private fun onThisUserMessageLongClick(view: View): Boolean {
            val position = adapterPositionOrNull()
            val listItem = position?.let(::getItem)
            // Returning true in every path consumes the long press, even when the position is
            // missing or the item is not this user's message, so no other long-click handling
            // runs.
            val thisUserItem = listItem as? ListItem.ChatThisUserItem ?: return true
            listener.onChatMessageLongClick(thisUserItem.chatMessage)
            return true
        }

        fun bind(position: Int) {
            val listItem = getItem(position) as ListItem.ChatThisUserItem
            binding.primaryText.text = listItem.chatMessage.message
            // The creation time is shown as hour and minute with an AM/PM marker.
            binding.secondaryText.text = listItem.chatMessage.created_date.format(timeFormatter)
        }
    }

    inner class ChatOtherUserViewHolder(private val binding: StatusOverlayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

        init {
            binding.contentLayout.setOnLongClickListener(::onOtherUserMessageLongClick)
        }

        /**
         * Mirrors the handler for this user's messages: the event is always consumed and forwarded
         * only when the item is a ChatOtherUserItem.
         */
        private fun onOtherUserMessageLongClick(view: View): Boolean {
            val position = adapterPositionOrNull()
            val listItem = position?.let(::getItem)
            val otherUserItem = listItem as? ListItem.ChatOtherUserItem ?: return true
            listener.onChatMessageLongClick(otherUserItem.chatMessage)
            return true
        }

        fun bind(position: Int) {
            val listItem = getItem(position) as ListItem.ChatOtherUserItem
            binding.primaryText.text = listItem.chatMessage.message
            binding.secondaryText.text = listItem.chatMessage.created_date.format(timeFormatter)
        }
    }

    inner class ChatHeaderViewHolder(private val binding: ChatHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Headers spell out the full month name with the day and a four-digit year.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)

        fun bind(position: Int) {
            val listItem = getItem(position) as ListItem.ChatHeaderItem
            binding.date.text = listItem.date.format(dateFormatter)
        }
    }

    inner class FilterViewHolder(private val binding: FrameCaptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The item's label resource is resolved first and then inserted into the filterLabelFormat
         * string, so the caption follows the app's string resources.
         */
        fun bind(position: Int) {
            val listItem = getItem(position) as ListItem.NotificationsFilterItem
            val resources = binding.root.resources
            binding.text.text = resources.getString(
                R.string.filterLabelFormat,
                resources.getString(listItem.labelResId)
            )
        }
    }

    /**
     * The placeholder has no data to show, so the binding is used only to supply the root view and
     * is not kept.
     */
    inner class PlaceholderViewHolder(binding: FrameBinding2) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The values only need to be distinct; they are never stored and serve solely to pair
         * getItemViewType with onCreateViewHolder.
         */
        private const val TYPE_FILTER = 1
        private const val TYPE_NOTIFICATION = 2
        private const val TYPE_CHAT = 3
        private const val TYPE_CHAT_HEADER = 4
        private const val TYPE_CHAT_THIS_USER = 5
        private const val TYPE_CHAT_OTHER_USER = 6
        private const val TYPE_PLACEHOLDER = 7

        /**
         * Items count as the same when their stableId matches; an item with the same id but
         * unequal content is rebound in place rather than removed and inserted, and equal items
         * are not rebound at all.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem.stableId == newItem.stableId
            }

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
