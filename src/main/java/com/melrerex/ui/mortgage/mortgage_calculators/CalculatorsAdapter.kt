/*
 * Shows mortgage calculators as tappable cards, each with a title and description, and reports the
 * tapped calculator through the constructor callback. Each submitted list is diffed with
 * DIFF_CALLBACK before the cards update. The view holder reads items with getItem both when
 * binding and when clicked, so a click resolves against the current list rather than an item
 * captured at bind time.
 */
package com.melrerex.ui.mortgage.mortgage_calculators

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardTextBinding2
import com.melrerex.API.models.MortgageCalculators
import com.melrerex.bindingAdapterPositionOrNull

class CalculatorsAdapter(val onCalculatorClick: (MortgageCalculators.Calculator) -> Unit) : ListAdapter<MortgageCalculators.Calculator, CalculatorsAdapter.CalculatorViewHolder>(DIFF_CALLBACK) {

    inner class CalculatorViewHolder(val binding: CardTextBinding2) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once, when the holder is created. It looks up the position at
            // click time, and the click is ignored when no adapter position is available.
            binding.root.setOnClickListener {
                val position = bindingAdapterPositionOrNull
                val calculator = position?.let { getItem(it) } ?: return@setOnClickListener

                onCalculatorClick(calculator)
            }
        }

        /**
         * The holder binds by position and keeps no item of its own, so the same holder shows
         * whatever item sits at that position.
         */
        fun bind(position: Int) {
            val calculator = getItem(position)
            binding.titleView.text = calculator.title
            binding.subtitleView.text = calculator.description
        }
    }

    override fun onBindViewHolder(
            holder: CalculatorViewHolder,
            position: Int
    ) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): CalculatorViewHolder {
        return CalculatorViewHolder(CardTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MortgageCalculators.Calculator>() {
            override fun areItemsTheSame(
                    oldItem: MortgageCalculators.Calculator,
                    newItem: MortgageCalculators.Calculator
            ): Boolean {
                // Items count as the same only when fully equal. A calculator whose title or
                // description changes is therefore treated as removed and re-added, not updated in
                // place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                    oldItem: MortgageCalculators.Calculator,
                    newItem: MortgageCalculators.Calculator
            ): Boolean {
                // NOTE: if you use equals, your object must properly override Object#equals()
                // Incorrectly returning false here will result in too many animations.
                return oldItem == newItem
            }
        }
    }
}
