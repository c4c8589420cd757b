/*
 * Shows business card backgrounds as icon rows and reports taps by adapter position.
 * setBackgrounds replaces the whole list and redraws every row. Each holder is an inner class that
 * reads the adapter's current backgroundList by position in bind. Selection is not tracked here:
 * the listener only gets the tapped position, and the highlight comes only from each item's
 * isSelected flag.
 */
package com.melrerex.ui.dashboard.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.IconRowBinding2
import com.melrerex.ViewUtils

class BackgroundAdapter(
    private var backgroundList: List<BusinessCardBackground>,
    private val listener: PositionListener
) : RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = BackgroundViewHolder(
        binding = IconRowBinding2.inflateWithParent(LayoutInflater.from(parent.context), parent, false),
        listener = listener
    )

    override fun onBindViewHolder(holder: BackgroundViewHolder, pos: Int) = holder.bind(pos)

    fun setBackgrounds(backgroundList: List<BusinessCardBackground>) {
        this.backgroundList = backgroundList
        notifyDataSetChanged()
    }

    override fun getItemCount() = backgroundList.size

    inner class BackgroundViewHolder(
        private val binding: IconRowBinding2,
        private val listener: PositionListener
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::notifySelected)
        }

        private fun notifySelected(v: View) {
            // The position is read when the tap happens rather than stored at bind, so it follows
            // list changes; a null position drops the tap.
            ViewUtils.adapterPositionOrNull(this)?.let(listener::onPositionSelected)
        }

        fun bind(pos: Int) {
            val background = backgroundList[pos]
            binding.leftIcon.setBackgroundResource(background.drawableResId)
            binding.label.setText(background.nameResId)

            if (background.isSelected) {
                binding.badge.visibility = View.VISIBLE
                binding.label.setTextColor(binding.root.context.getColor(R.color.teal_600))
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so selected and unselected
                // rows share one layout.
                binding.badge.visibility = View.INVISIBLE
                binding.label.setTextColor(binding.root.context.getColor(R.color.neutral_500))
            }

        }
    }
}
