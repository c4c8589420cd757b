/*
 * Shows FAQ questions as collapsible rows. Submitted Faq lists are diffed by equality, and each
 * holder binds a question and answer taken from the adapter's current list. A tap on a row toggles
 * the answer's visibility and turns the arrow icon. Expansion state lives in each holder and is
 * forced back to collapsed on every bind, so a reused holder starts closed.
 */
package com.melrerex.ui.mortgage.mortgage_more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.MortgageMoreFAQs
import com.melrerex.isVisible
import com.melrerex.androidapp.databinding.MortgageFaqItemBinding

class MortgageFaqAdapter :
  ListAdapter<MortgageMoreFAQs.Faq, MortgageFaqAdapter.FaqViewHolder>(DIFF_CALLBACK) {

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MortgageMoreFAQs.Faq>() {
      override fun areItemsTheSame(
        oldItem: MortgageMoreFAQs.Faq,
        newItem: MortgageMoreFAQs.Faq
      ): Boolean = oldItem == newItem

      override fun areContentsTheSame(
        oldItem: MortgageMoreFAQs.Faq,
        newItem: MortgageMoreFAQs.Faq
      ): Boolean = oldItem == newItem

    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): MortgageFaqAdapter.FaqViewHolder {
    val binding = MortgageFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return FaqViewHolder(binding)
  }

  override fun onBindViewHolder(holder: MortgageFaqAdapter.FaqViewHolder, position: Int) {
    holder.bind(position)
  }

  /**
   * isExpanded belongs to the holder, not to the FAQ, so it is reset when the holder is rebound to
   * another position.
   */
  inner class FaqViewHolder(private val binding: MortgageFaqItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private var isExpanded = false

    init {
      updateExpansion()

      binding.root.setOnClickListener {
        isExpanded = !isExpanded
        updateExpansion()
      }
    }

    private fun updateExpansion() {
      with(binding) {
        // Visibility is toggled from its current value, not set from isExpanded, so the two stay
        // matched only while each change of isExpanded is paired with exactly one call here. The
        // arrow is set to -90 when expanded and to 90 when collapsed.
        mortgageFaqAnswer.isVisible = !mortgageFaqAnswer.isVisible
        val rotation = if (isExpanded) -90f else 90f
        imageView.rotation = rotation
      }
    }

    fun bind(position: Int) {
      // Collapsing only when expanded keeps the toggle balanced: calling updateExpansion on a
      // holder that is already collapsed would show the answer while isExpanded stays false.
      if (isExpanded) {
        isExpanded = false
        updateExpansion()
      }
      val faq = getItem(position)
      binding.subtitleText.text = faq.question
      binding.mortgageFaqAnswer.text = faq.answer
    }
  }
}
