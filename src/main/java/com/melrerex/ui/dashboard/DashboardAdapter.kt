/*
 * Feeds a dashboard RecyclerView from a list of DashboardItem values, which are matched across
 * updates by id and compared by contents. Each item subtype maps to one view-type constant, and
 * onCreateViewHolder turns that constant into a holder over its inflated layout. onBindViewHolder
 * then dispatches on the holder class, and each holder reads its own item back by position and
 * casts it to the matching subtype. Holders that react to taps set their handlers once in init and
 * look the item up at tap time, passing it or a fixed event to the shared DashboardListener. One
 * row hosts its own horizontal RecyclerView, driven by PhotoButtonAdapter.
 */
package com.melrerex.ui.dashboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.Utils.dpToPx
import com.melrerex.bindingPosition
import com.melrerex.isVisible
import com.melrerex.getColorFromAttr
import app.ui.binding.FrameButtonBinding
import com.melrerex.androidapp.databinding.IconLabelBinding
import app.ui.binding.ImageCaptionBinding
import app.ui.binding.ListBinding
import com.melrerex.androidapp.databinding.LinearTextBinding
import com.melrerex.androidapp.databinding.ProfileCardBinding
import app.ui.binding.SingleLinearBinding
import app.ui.binding.TitledRowBinding
import com.melrerex.androidapp.R
import com.melrerex.androidapp.R as ThemeR

/**
 * Every tap handled by the holders goes to listener, while items arrive through ListAdapter's
 * submitList and are diffed with diffCallback below.
 */
class DashboardAdapter(
    private val listener: DashboardListener,
) : ListAdapter<DashboardItem, RecyclerView.ViewHolder>(diffCallback) {

    init {
        // Stable ids come from getItemId, so each DashboardItem.id must be unique within a list;
        // two items sharing an id would confuse RecyclerView's view reuse and animations.
        setHasStableIds(true)
        // Restoring saved scroll state waits until the adapter holds items, so a restore that
        // comes before the first list arrives is not spent on an empty list.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * The same id drives areItemsTheSame, so an item keeps its identity across list updates only
     * while its id stays unchanged.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    /**
     * A when expression with no else branch, so adding a DashboardItem subtype fails to
     * compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DashboardItem.SloganHeader -> VIEW_TYPE_BANNER
        is DashboardItem.UserHeader -> VIEW_TYPE_USER_HEADER
        is DashboardItem.AssociationHeader -> VIEW_TYPE_ASSOCIATION_HEADER
        is DashboardItem.PhotoButtons -> VIEW_TYPE_PHOTO_BUTTONS
        is DashboardItem.LoginButton -> VIEW_TYPE_ACTION_ROW
        is DashboardItem.Divider -> VIEW_TYPE_SPACER
        is DashboardItem.SectionHeader -> VIEW_TYPE_SECTION_HEADER
        is DashboardItem.Button -> VIEW_TYPE_BUTTON
        is DashboardItem.Heading -> VIEW_TYPE_HEADING
    }

    /**
     * Each view type gets a fresh binding inflated with attachToParent false, because RecyclerView
     * attaches the row itself. An unlisted view type, such as 0, reaches the else branch and
     * throws, which only happens if this when and getItemViewType drift apart.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_USER_HEADER -> UserHeaderHolder(
                ProfileCardBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_BANNER -> BannerHolder(
                SingleLinearBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_ASSOCIATION_HEADER -> AssociationHeaderHolder(
                IconLabelBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_PHOTO_BUTTONS -> PhotoButtonsHolder(
                ListBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_ACTION_ROW -> ActionRowHolder(
                FrameButtonBinding.inflate(inflater, parent, false)
            )
            // There is no layout to inflate here; SpacerHolder sizes this bare view itself.
            VIEW_TYPE_SPACER -> SpacerHolder(View(parent.context))
            VIEW_TYPE_BUTTON -> ButtonHolder(
                ImageCaptionBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_SECTION_HEADER -> SectionHeaderHolder(
                LinearTextBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_HEADING -> HeadingHolder(
                TitledRowBinding.inflate(inflater, parent, false)
            )

            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    /**
     * Dispatches on the holder class rather than the view type. The when has no else, so a holder
     * without a branch here, such as SpacerHolder, gets no bind call and keeps the state it was
     * created with.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AssociationHeaderHolder -> holder.bind(position)
            is BannerHolder -> holder.bind()
            is UserHeaderHolder -> holder.bind(position)
            is PhotoButtonsHolder -> holder.bind(position)
            is ActionRowHolder -> holder.bind(position)
            is ButtonHolder -> holder.bind(position)
            is SectionHeaderHolder -> holder.bind(position)
            is HeadingHolder -> holder.bind(position)
        }
    }

    inner class AssociationHeaderHolder(
        private val binding: IconLabelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The cast holds because getItemViewType gave this position the association view type;
            // an item of another subtype here would throw ClassCastException.
            val item = getItem(position) as DashboardItem.AssociationHeader
            // One plain white drawable shows while loading, on failure and when logo is null, so a
            // recycled row does not keep showing the previous logo.
            binding.logo.load(item.logo) {
                val drawable = ColorDrawable(Color.WHITE)
                placeholder(drawable)
                error(drawable)
                fallback(drawable)
            }
            binding.label.text = item.name
        }
    }

    inner class ActionRowHolder(
        val binding: FrameButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The item is looked up when the button is tapped rather than captured at bind time,
            // so the listener gets the item at the row's current position; a null bindingPosition
            // drops the tap.
            binding.button.setOnClickListener {
                bindingPosition?.let { position -> getItem(position) }
                    ?.let { item -> listener.onMenuItemClicked(item) }
            }
        }

        fun bind(position: Int) {
            // the row's one item is the sign-in button (DashboardItem.LoginButton)
            binding.button.setText(R.string.sign_in)
        }
    }

    inner class UserHeaderHolder(
        private val binding: ProfileCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.apply {
                root.setOnClickListener {
                    bindingPosition?.let { position -> getItem(position) }
                        ?.let { item -> listener.onMenuItemClicked(item) }
                }
                // Tapping the QR code or its container also fires the secondary icon's click
                qrCode.setOnClickListener {
                    // Order matters to the listener: onAddPhotoClicked runs first through
                    // secondaryIcon's handler, then onLogoutClicked follows.
                    binding.secondaryIcon.callOnClick()
                    listener.onLogoutClicked()
                }
                editPhotoButton.setOnClickListener { listener.onSettingsClicked() }
                container.setOnClickListener {
                    binding.secondaryIcon.callOnClick()
                    listener.onLogoutClicked()
                }
                // qrCode and container also reach this handler through callOnClick, so changing it
                // changes their taps too.
                secondaryIcon.setOnClickListener { listener.onAddPhotoClicked() }
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as DashboardItem.UserHeader
            binding.apply {
                qrCode.isVisible = item.qrCodeEnabled
                // As with the association logo, one placeholder covers loading, failure and a null
                // photo, so a recycled header never shows another user's photo.
                photo.load(item.photo) {
                    placeholder(R.drawable.placeholder_image)
                    error(R.drawable.placeholder_image)
                    fallback(R.drawable.placeholder_image)
                }
                editPhotoButton.isVisible = item.editPhotoEnabled
                badge.text = item.name
                // The subtitle depends only on agentKey: for example, agentKey = null gives
                // add_photo_label, and any non-null key gives edit_photo_label.
                subtitle.setText(
                    if (item.agentKey == null) R.string.add_photo_label else R.string.edit_photo_label
                )
                qrCodeTooltipGroup.isVisible = item.qrCodeTooltipEnabled
            }
        }
    }

    /**
     * A nested class rather than an inner one, since it never reads adapter items; its layout is
     * static, so bind does nothing.
     */
    class BannerHolder(
        binding: SingleLinearBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
        }
    }

    inner class PhotoButtonsHolder(
        binding: ListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val binding: ListBinding

        private val recyclerView: RecyclerView

        private var photoAdapter: PhotoButtonAdapter

        init {
            this.binding = binding
            // The inflated root is itself the inner RecyclerView.
            recyclerView = this.binding.root
            recyclerView.apply {
                // Nested scrolling is off so this row's horizontal scrolling does not feed the
                // outer list's scrolling. A fixed size lets the inner list skip re-measuring
                // itself when its contents change.
                isNestedScrollingEnabled = false
                setHasFixedSize(true)

                (layoutManager as LinearLayoutManager).apply {
                    // The cast assumes the layout declares a LinearLayoutManager; any other
                    // manager throws here. Three inner items are prefetched when this row is about
                    // to scroll into view.
                    orientation = LinearLayoutManager.HORIZONTAL
                    initialPrefetchItemCount = 3
                }
            }
            // One inner adapter is created per holder and reused across binds; taps on a photo
            // button go straight to listener.onPhotoButtonClicked.
            photoAdapter = PhotoButtonAdapter(listener::onPhotoButtonClicked)
            recyclerView.adapter = photoAdapter
        }

        fun bind(position: Int) {
            val item = getItem(position) as DashboardItem.PhotoButtons
            // The new buttons go to the existing inner adapter, so a recycled holder keeps its
            // adapter and only its data changes.
            photoAdapter.submitButtons(item.buttons)
        }
    }

    inner class SpacerHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Width fills the list and height is 24 converted by dpToPx. It is set once here,
            // since the spacer carries no item data.
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                24.dpToPx
            )
        }

        fun bind(position: Int) {}
    }

    inner class ButtonHolder(
        private val binding: ImageCaptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The whole row is the tap target; as in the other holders, the item is resolved at
            // tap time and a null bindingPosition drops the tap.
            itemView.setOnClickListener {
                bindingPosition?.let { position -> getItem(position) }
                    ?.let { item -> listener.onMenuItemClicked(item) }
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as DashboardItem.Button
            // buttonLabelResId sets the caption and also picks the icon branch below.
            binding.caption.setText(item.buttonLabelResId)
            // Login button gets its own icon and tint, other buttons the default ones
            if (item.buttonLabelResId == R.string.login_label) {
                // Both tint and image are set in each branch, so a recycled holder never keeps the
                // other branch's look.
                binding.image.apply {
                    ImageViewCompat.setImageTintList(
                        this,
                        ColorStateList.valueOf(
                            context.getColorFromAttr(ThemeR.attr.loginIconColor)
                        )
                    )
                }
                binding.image.setImageResource(R.drawable.ic_login)
            } else {
                binding.image.apply {
                    ImageViewCompat.setImageTintList(
                        this,
                        ColorStateList.valueOf(
                            context.getColorFromAttr(ThemeR.attr.menuIconColor)
                        )
                    )
                }
                binding.image.setImageResource(R.drawable.ic_default_image)
            }
        }
    }

    inner class HeadingHolder(
        private val binding: TitledRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as DashboardItem.Heading
            binding.apply {
                // The divider shows per item, so a recycled heading row drops its divider when
                // showDivider is false.
                divider.isVisible = item.showDivider
                title.setText(item.headingResId)
            }
        }
    }

    inner class SectionHeaderHolder(
        private val binding: LinearTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The whole row is clickable and forwards its item, resolved at tap time, to
            // onMenuItemClicked.
            binding.root.setOnClickListener {
                bindingPosition?.let { position -> getItem(position) }
                    ?.let { item -> listener.onMenuItemClicked(item) }
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as DashboardItem.SectionHeader
            binding.labelText.setText(item.labelResId)
        }
    }

    companion object {
        /**
         * These values only need to differ from one another; getItemViewType and
         * onCreateViewHolder must use the same constant for each subtype.
         */
        private const val VIEW_TYPE_BANNER = 1
        private const val VIEW_TYPE_USER_HEADER = 2
        private const val VIEW_TYPE_ASSOCIATION_HEADER = 3
        private const val VIEW_TYPE_PHOTO_BUTTONS = 4
        private const val VIEW_TYPE_ACTION_ROW = 5
        private const val VIEW_TYPE_SPACER = 6
        private const val VIEW_TYPE_SECTION_HEADER = 7
        private const val VIEW_TYPE_BUTTON = 8
        private const val VIEW_TYPE_HEADING = 9

        /**
         * Rows match by id. Contents are compared with equals, so an item whose equals reports a
         * change is rebound in place rather than treated as a new row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DashboardItem>() {
            override fun areItemsTheSame(
                oldItem: DashboardItem,
                newItem: DashboardItem
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: DashboardItem,
                newItem: DashboardItem
            ): Boolean = oldItem == newItem
        }
    }
}
