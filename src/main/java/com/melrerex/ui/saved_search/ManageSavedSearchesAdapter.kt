/*
 * Shows saved searches as expandable rows in a RecyclerView and passes each row action to a
 * SavedSearchActionListener. Lists are diffed with searchId for row identity and with equality for
 * content, and searchId also serves as the stable item id. Each view holder sets up its click
 * handlers once, when it is created. Each handler looks up the item at the holder's current
 * position at the moment of the click and hands that item's SavedSearch to the listener. bind sets
 * the title, notification status, modified time, selection highlight and expand state, and it
 * writes every one of these in each branch because holders are reused.
 */
package com.melrerex.ui.saved_search

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.SavedSearch
import com.melrerex.ViewUtils
import app.ui.binding.GroupedFormBinding
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R

class ManageSavedSearchesAdapter(
	val context: Context,
	val listener: SavedSearchActionListener
) : ListAdapter<ManageSavedSearchesAdapterItem, ManageSavedSearchesAdapter.SavedSearchViewHolder>(
	DIFF_CALLBACK
) {
	companion object {
		/**
		 * Two rows are the same item when their searchId values match. A matched row is rebound
		 * only when the old and new items are not equal.
		 */
		private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ManageSavedSearchesAdapterItem>() {
			override fun areContentsTheSame(
				oldItem: ManageSavedSearchesAdapterItem,
				newItem: ManageSavedSearchesAdapterItem
			): Boolean {
				return oldItem == newItem // Compare the entire object
			}

			override fun areItemsTheSame(
				oldItem: ManageSavedSearchesAdapterItem,
				newItem: ManageSavedSearchesAdapterItem
			): Boolean {
				return oldItem.searchId == newItem.searchId
			}
		}
	}

	init {
		// Stable ids come from getItemId, which returns searchId, so searchId values must be
		// unique within one submitted list.
		setHasStableIds(true)
	}

	/**
	 * Receives the SavedSearch of the clicked row for each action. The adapter does nothing else
	 * for these clicks.
	 */
	interface SavedSearchActionListener {
		fun onOpen(savedSearch: SavedSearch)

        fun onEdit(savedSearch: SavedSearch)

		fun onDelete(savedSearch: SavedSearch)

        fun onDuplicate(savedSearch: SavedSearch)

		fun onTogglePinned(savedSearch: SavedSearch)

		fun onToggleNotifications(savedSearch: SavedSearch)

		fun onShare(savedSearch: SavedSearch)
	}

	inner class SavedSearchViewHolder(val binding: GroupedFormBinding) :
		RecyclerView.ViewHolder(binding.root) {
		/**
		 * Both formatters use Locale.US, so their output does not change with the device language.
		 * For example, 14:05 local time is shown as 02:05 PM.
		 */
		private val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
		private val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

		init {
			// Listeners are set once per holder, not in bind. The handlers find the item when the
			// click happens, so they stay correct when the holder is recycled for another item.
			binding.titleText.setOnClickListener { view -> handleOpenClick(view) }
			binding.icon.setOnClickListener { view -> handleTogglePinnedClick(view) }

			// The five included menu rows get fixed icons and labels here because these never
			// depend on the item. sectionOne duplicates, sectionTwo edits, sectionThree toggles
			// notifications, sectionFour shares and sectionFive deletes.
			binding.sectionThree.root.also {
				bindMenuRow(
					layout = it,
					iconDrawableId = R.drawable.notificationsIcon,
					labelRes = R.string.notificationsLabel
				)
			}
			binding.sectionThree.root.setOnClickListener { view ->
				handleToggleNotificationsClick(
					view
				)
			}

			binding.sectionFour.root.also {
				bindMenuRow(
					layout = it,
					iconDrawableId = R.drawable.shareIcon,
					labelRes = R.string.shareLabel
				)
			}
			binding.sectionFour.root.setOnClickListener { view -> handleShareClick(view) }

			binding.sectionFive.root.also {
				bindMenuRow(
					layout = it,
					iconDrawableId = R.drawable.deleteIcon,
					labelRes = R.string.deleteLabel
				)
			}
			binding.sectionFive.root.setOnClickListener { view -> handleDeleteClick(view) }

			binding.sectionTwo.root.also {
				bindMenuRow(
					layout = it,
					iconDrawableId = R.drawable.editIcon,
					labelRes = R.string.editLabel
				)
			}
			binding.sectionTwo.root.setOnClickListener { view -> handleEditClick(view) }

			binding.sectionOne.root.also {
				bindMenuRow(
					layout = it,
					iconDrawableId = R.drawable.duplicateIcon,
					labelRes = R.string.duplicateLabel
				)
			}
			binding.sectionOne.root.setOnClickListener { view -> handleDuplicateClick(view) }
		}

		private fun handleOpenClick(view: View) {
			// When ViewUtils.adapterPositionOrNull gives null, the click is dropped. Otherwise the
			// item now at that position is passed on, not the item this holder was bound to
			// earlier. Every handler below follows the same pattern.
			ViewUtils.adapterPositionOrNull(this)?.let { recyclerPosition ->
				val clickedItem = getItem(recyclerPosition)
				listener.onOpen(savedSearch = clickedItem.savedSearch)
			}
		}

		private fun handleEditClick(view: View) {
			ViewUtils.adapterPositionOrNull(this)?.let { recyclerPosition ->
				val clickedItem = getItem(recyclerPosition)
				listener.onEdit(savedSearch = clickedItem.savedSearch)
			}
		}

		private fun handleDuplicateClick(view: View) {
			ViewUtils.adapterPositionOrNull(this)?.let { recyclerPosition ->
				val clickedItem = getItem(recyclerPosition)
				listener.onDuplicate(savedSearch = clickedItem.savedSearch)
			}
		}

		private fun handleTogglePinnedClick(view: View) {
			ViewUtils.adapterPositionOrNull(this)?.let { recyclerPosition ->
				val clickedItem = getItem(recyclerPosition)
				listener.onTogglePinned(savedSearch = clickedItem.savedSearch)
			}
		}

		private fun handleToggleNotificationsClick(view: View) {
			ViewUtils.adapterPositionOrNull(this)?.let { recyclerPosition ->
				val clickedItem = getItem(recyclerPosition)
				listener.onToggleNotifications(savedSearch = clickedItem.savedSearch)
			}
		}

		private fun handleShareClick(view: View) {
			ViewUtils.adapterPositionOrNull(this)?.let { recyclerPosition ->
				val clickedItem = getItem(recyclerPosition)
				listener.onShare(savedSearch = clickedItem.savedSearch)
			}
		}

		private fun handleDeleteClick(view: View) {
			ViewUtils.adapterPositionOrNull(this)?.let { recyclerPosition ->
				val clickedItem = getItem(recyclerPosition)
				listener.onDelete(savedSearch = clickedItem.savedSearch)
			}
		}

		// Sets the icon and label of an included menu row.
		private fun bindMenuRow(
			layout: LinearLayout,
			@DrawableRes iconDrawableId: Int,
			@StringRes labelRes: Int
		) {
			layout.findViewById<ImageView>(R.id.item_icon).setImageResource(iconDrawableId)
			layout.findViewById<TextView>(R.id.caption_text).setText(labelRes)
		}

		/**
		 * Every view is written in both branches of each condition, because the holder may still
		 * show the state of a previous item.
		 */
		fun bind(position: Int) {
			val item = getItem(position)
			binding.titleText.text = item.savedSearch.name

			// Notifications count as off only when both email and push are false. For example,
			// email false with push true shows the on text.
			if (!item.savedSearch.emailNotifications && !item.savedSearch.pushNotifications) {
				binding.detailText.setText(R.string.notificationsOff)
				binding.detailText.setTextColor(Color.parseColor("#EF3C44"))
			} else {
				binding.detailText.setText(R.string.notificationsOn)
				binding.detailText.setTextColor(Color.parseColor("#00DB4D"))
			}

			// A modifiedTime of 0 clears the label. Any other value is read as epoch milliseconds
			// and converted to the device's default time zone before formatting.
			if (item.savedSearch.modifiedTime == 0L) {
				binding.label.text = null
			} else {
				val modified = LocalDateTime.ofInstant(
					Instant.ofEpochMilli(item.savedSearch.modifiedTime),
					ZoneId.systemDefault()
				)
				// The modifiedDateTime string receives the date and the time as two separate
				// format arguments.
				binding.label.text = context.getString(
					R.string.modifiedDateTime,
					dateFormatter.format(modified),
					timeFormatter.format(modified)
				)
			}

			// Selected rows get a leading selectedIcon and the theme's highlight color. The else
			// branch clears the drawable and restores the primary text color.
			if (item.isSelected) {
				binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.selectedIcon,
					0,
					0,
					0
				)
				binding.titleText.setTextColor(ViewUtils.getColorFromAttr(context, R.attr.highlightColor))
			} else {
				binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
					0,
					0,
					0,
					0
				)
				binding.titleText.setTextColor(ViewUtils.getColorFromAttr(context, android.R.attr.textColorPrimary))
			}

			// isExpanded sets both the icon image and the visibility of buttonsGroup.
			val listIconRes = if (item.isExpanded) {
				R.drawable.expandedIcon
			} else {
				R.drawable.collapsedIcon
			}

			binding.icon.setImageResource(listIconRes)

			ViewUtils.setVisible(binding.buttonsGroup, item.isExpanded)
		}
	}

	override fun getItemId(position: Int): Long {
		// Must agree with areItemsTheSame, which also compares items by searchId.
		return getItem(position).searchId
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedSearchViewHolder {
		val layoutInflater = LayoutInflater.from(context)
		val binding = GroupedFormBinding.inflateWithParent(layoutInflater, parent, false)
		return SavedSearchViewHolder(binding)
	}

	override fun onBindViewHolder(
		holder: SavedSearchViewHolder,
		position: Int
	) {
		// Binding is handed to the holder, which reads the item at this position itself.
		holder.bind(position)
	}
}
