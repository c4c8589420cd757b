/*
 * Shows chat settings as one RecyclerView list that mixes two kinds of rows: predefined messages
 * shown as radio rows, and blocked users. The ListAdapter diffs rows by stableId and compares
 * their contents by data-class equality, and the same stableId is reported as the RecyclerView
 * item id. The view type is chosen from the item's sealed subclass, and onCreateViewHolder
 * inflates the matching binding. Each holder wires its click listeners once in init and looks up
 * the current item only when tapped, then forwards it to ChatSettingsListener.
 */
package com.melrerex.ui.dashboard.notifications.chat_settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.ChatBlockEntry
import com.melrerex.API.models.ChatPredefinedMessage
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.BlockedUserItemBinding
import app.ui.binding.RadioItemBinding
import java.util.Locale

class ChatSettingsAdapter(
    private val context: Context,
    private val listener: ChatSettingsListener,
) : ListAdapter<ChatSettingsAdapterItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ChatSettingsAdapterItem>() {
            override fun areItemsTheSame(oldItem: ChatSettingsAdapterItem, newItem: ChatSettingsAdapterItem): Boolean {
                // Matching on stableId means a row whose text or checked state changed is treated
                // as the same item and updated in place, not removed and reinserted.
                return oldItem.stableId == newItem.stableId
            }

            override fun areContentsTheSame(oldItem: ChatSettingsAdapterItem, newItem: ChatSettingsAdapterItem): Boolean {
                // Data-class equality covers every constructor field, so flipping isChecked alone
                // is enough to trigger a rebind.
                return oldItem == newItem
            }
        }

        private const val TYPE_PREDEFINED_MESSAGE = 1
        private const val TYPE_BLOCKED_USER = 2
    }

    init {
        // Stable ids depend on getItemId returning a distinct value per item, which comes from the
        // hashed stableId.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).stableId
    }

    override fun getItemViewType(position: Int): Int {
        // This when is exhaustive over the sealed class, so a new subclass will not compile until
        // it gets a branch here.
        return when (getItem(position)) {
            is ChatSettingsAdapterItem.PredefinedMessage -> TYPE_PREDEFINED_MESSAGE
            is ChatSettingsAdapterItem.BlockedUser -> TYPE_BLOCKED_USER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PredefinedMessageViewHolder -> holder.bind(position)
            is BlockedUserViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // View types only come from getItemViewType, so any value other than the two constants
        // throws.
        return when (viewType) {
            TYPE_PREDEFINED_MESSAGE -> {
                val binding = RadioItemBinding.inflate(inflater, parent, false)
                PredefinedMessageViewHolder(binding)
            }
            TYPE_BLOCKED_USER -> {
                val binding = BlockedUserItemBinding.inflate(inflater, parent, false)
                BlockedUserViewHolder(binding)
            }
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    inner class PredefinedMessageViewHolder(
        private val binding: RadioItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set during bind so that checking the radio button from code does not fire the check
         * listener and report a selection the user never made.
         */
        private var isBinding = false

        init {
            binding.root.setOnClickListener {
                // The item is read when tapped rather than stored at bind time, because the holder
                // may since have been rebound to another position; with no position, or a row of
                // another type, the tap is ignored.
                val item = adapterPositionOrNull(this)?.let { getItem(it) } as? ChatSettingsAdapterItem.PredefinedMessage ?: return@setOnClickListener
                listener.onMessageSelected(item.predefinedMessage)
            }

            // Checking the radio button acts like tapping the row.
            binding.radioButton.setOnCheckedChangeListener { _, checked ->
                if (checked && !isBinding) {
                    // Routing through the row's click keeps one path to onMessageSelected;
                    // unchecking does nothing.
                    binding.root.callOnClick()
                }
            }

            binding.thumbnail.setOnClickListener {
                val item = adapterPositionOrNull(this)?.let { getItem(it) } as? ChatSettingsAdapterItem.PredefinedMessage ?: return@setOnClickListener
                listener.onMessageChanged(item.predefinedMessage)
            }

            // The icon removes the message, while the thumbnail above edits it.
            binding.iconView.setOnClickListener {
                val item = adapterPositionOrNull(this)?.let { getItem(it) } as? ChatSettingsAdapterItem.PredefinedMessage ?: return@setOnClickListener
                listener.onMessageRemoved(item.predefinedMessage)
            }
        }

        fun bind(position: Int) {
            // This cast relies on getItemViewType sending only PredefinedMessage positions to this
            // holder.
            val item = getItem(position) as ChatSettingsAdapterItem.PredefinedMessage
            // The guard must wrap the isChecked assignment, which fires the check listener
            // synchronously.
            isBinding = true
            binding.radioButton.isChecked = item.isChecked
            isBinding = false
            binding.nameText.text = item.message
        }
    }

    inner class BlockedUserViewHolder(
        private val binding: BlockedUserItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fixed US month/day/four-digit-year pattern, whatever the device locale.
         */
        private val dateFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

        init {
            binding.thumbnailImage.setOnClickListener {
                val item = adapterPositionOrNull(this)?.let { getItem(it) } as? ChatSettingsAdapterItem.BlockedUser ?: return@setOnClickListener
                listener.onUnblockUser(item.blockEntry)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ChatSettingsAdapterItem.BlockedUser
            val res = binding.dateText.resources

            // A name that is null or empty shows as "N/A".
            binding.subtitleText.text = StringUtils.defaultIfEmpty(item.blockEntry.name, "N/A")

            // The date view is visible only when bannedDate exists; the text is still set, with a
            // null format argument when the date is missing.
            setVisible(binding.dateText, item.blockEntry.bannedDate != null)
            binding.dateText.text = res.getString(R.string.bannedOn, item.blockEntry.bannedDate?.format(dateFormat))
        }
    }

    /**
     * Every method has an empty default, so an implementer overrides only the events it handles.
     */
    interface ChatSettingsListener {
        fun onMessageSelected(message: ChatPredefinedMessage) {}
        fun onMessageChanged(message: ChatPredefinedMessage) {}
        fun onMessageRemoved(message: ChatPredefinedMessage) {}
        fun onUnblockUser(blockEntry: ChatBlockEntry) {}
    }
}
