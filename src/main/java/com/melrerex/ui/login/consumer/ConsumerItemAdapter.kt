/*
 * Shows a list of ConsumerListItem values in a RecyclerView, with its own view type and holder for
 * each subtype. getItemViewType picks a type from the item's class, and onCreateViewHolder
 * inflates the matching binding. Each holder's bind then reads the item at its position and casts
 * it to the subtype that its view type implies. stableId is used both for diffing and as the
 * RecyclerView item id. A tap on a sign-in button passes that button's tag to the navigator's
 * onTagSelected, and a tap on the sign-up action calls onSignUpSelected.
 */
package com.melrerex.ui.login.consumer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CaptionRowBinding
import app.ui.binding.FrameButtonBinding
import app.ui.binding.PromptActionBinding
import com.melrerex.Utils.AppHelpers

/**
 * Renders the ConsumerListItem list and forwards button taps to the navigator.
 */
class ConsumerItemAdapter(
    private val listener: ConsumerNavigator,
) : ListAdapter<ConsumerListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private const val TYPE_HEADING = 1
        private const val TYPE_DIVIDER = 2
        private const val TYPE_SIGN_IN = 3
        private const val TYPE_SIGN_UP = 4

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ConsumerListItem>() {
                override fun areItemsTheSame(
                    oldItem: ConsumerListItem,
                    newItem: ConsumerListItem,
                ): Boolean {
                    // Two rows count as the same row when their stableId values match;
                    // areContentsTheSame then uses equals to decide whether the row must be bound
                    // again.
                    return oldItem.stableId == newItem.stableId
                }

                override fun areContentsTheSame(
                    oldItem: ConsumerListItem,
                    newItem: ConsumerListItem,
                ) = oldItem == newItem
            }
    }

    init {
        // With stable ids on, getItemId must give each item in a list a distinct id that stays the
        // same across updates.
        setHasStableIds(true)
        // A scroll position restored from saved state is held back until the list has items, so it
        // is not lost against an empty list.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int) = getItem(position).stableId

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so a new ConsumerListItem subtype fails to compile here until it
        // gets a view type.
        return when (getItem(position)) {
            is ConsumerListItem.Heading -> TYPE_HEADING
            is ConsumerListItem.Divider -> TYPE_DIVIDER
            is ConsumerListItem.SignInButton -> TYPE_SIGN_IN
            is ConsumerListItem.SignUpButton -> TYPE_SIGN_UP
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder class pairs with exactly one view type from onCreateViewHolder; a holder of
        // any other class would be left unbound.
        when (holder) {
            is HeadingViewHolder -> holder.bind(position)
            is DividerViewHolder -> holder.bind(position)
            is SignInViewHolder -> holder.bind(position)
            is SignUpViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_HEADING -> HeadingViewHolder(CaptionRowBinding.inflate(inflater, parent, false))
            // Dividers have no layout of their own; this plain View gets its size in
            // DividerViewHolder.
            TYPE_DIVIDER -> DividerViewHolder(View(parent.context))
            TYPE_SIGN_IN -> SignInViewHolder(FrameButtonBinding.inflate(inflater, parent, false))
            TYPE_SIGN_UP -> SignUpViewHolder(PromptActionBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    inner class HeadingViewHolder(
        private val binding: CaptionRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as ConsumerListItem.Heading
            binding.label.setText(item.headingResId)
        }
    }

    inner class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Full width and 24 dp high, with the height converted by AppHelpers.dpToPx.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppHelpers.dpToPx(24))
        }

        fun bind(position: Int) = Unit
    }

    inner class SignInViewHolder(
        private val binding: FrameButtonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = (getItem(position) as ConsumerListItem.SignInButton).item
            binding.button.setText(item.headingResId)
            binding.button.setIconResource(item.iconResId)
            // The tag is kept on the view because the click listener is set only once, in init,
            // and must read whichever item is bound now, after the holder is recycled.
            binding.button.tag = item.tag
        }

        init {
            binding.button.setOnClickListener(::onClick)
        }

        private fun onClick(view: View) {
            listener.onTagSelected(tag = binding.button.tag.toString())
        }
    }

    inner class SignUpViewHolder(
        private val binding: PromptActionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as ConsumerListItem.SignUpButton
            binding.messageText.setText(item.labelResId)
            binding.actionButton.setText(item.buttonResId)
        }

        init {
            binding.actionButton.setOnClickListener(::onClick)
        }

        private fun onClick(view: View) {
            // The sign-up row carries no tag, so the navigator is called without arguments.
            listener.onSignUpSelected()
        }
    }
}
