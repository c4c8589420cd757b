/*
 * Shows one list that mixes a filter-button row, category headers and form rows. ListAdapter and
 * DiffUtil compare each submitted FormsAdapterItem list by itemId and then by equality. Each item
 * type maps to a view-type constant, and that constant picks the holder and binding to inflate.
 * Clicks leave through FormsListener: a filter card reports a label resource id, and a form row
 * reports its form and saved flag.
 */
package com.melrerex.ui.mls.forms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Form
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.setVisible
import app.ui.binding.CardTripleBinding
import app.ui.binding.DividerRowBinding
import app.ui.binding.RelativeHeaderBinding
import com.melrerex.androidapp.R

/**
 * Handles showing forms, and option buttons
 */
class FormsAdapter(val listener: FormsListener) :
    ListAdapter<FormsAdapterItem, RecyclerView.ViewHolder>(FormsAdapter.DIFF_CALLBACK) {

    init {
        // Stable ids come from each item's itemId. Those ids must therefore be unique within a
        // list and must not change for the same row.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) = getItem(position).itemId

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is FormsAdapterItem.FilterButtons -> FormsAdapter.VIEW_TYPE_FILTER_BUTTONS
        is FormsAdapterItem.Category -> FormsAdapter.VIEW_TYPE_CATEGORY
        is FormsAdapterItem.Form -> FormsAdapter.VIEW_TYPE_FORM
    }

    /**
     * The filter-button holder is skipped because it shows no per-item data and its click
     * listeners are set once when it is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> holder.bind(position)
            is FormViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            FormsAdapter.VIEW_TYPE_FILTER_BUTTONS -> FilterButtonsViewHolder(
                binding = CardTripleBinding.inflate(inflater, parent, false)
            )

            FormsAdapter.VIEW_TYPE_CATEGORY -> CategoryViewHolder(
                binding = DividerRowBinding.inflate(inflater, parent, false)
            )

            FormsAdapter.VIEW_TYPE_FORM -> FormViewHolder(
                binding = RelativeHeaderBinding.inflate(inflater, parent, false)
            )

            else -> throw RuntimeException("Item type not supported.")

        }
    }

    inner class FilterButtonsViewHolder(binding: CardTripleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The cards and filters are not in the same order: cardTwo sends the first filter's
            // label, and cardOne sends the second filter's label.
            binding.cardTwo.setOnClickListener(::onFirstFilterClick)
            binding.cardOne.setOnClickListener(::onSecondFilterClick)
            binding.cardThree.setOnClickListener(::onThirdFilterClick)
        }

        private fun onFirstFilterClick(view: View) = this@FormsAdapter.listener.onFilterClick(
            R.string.forms_local_association
        )

        private fun onSecondFilterClick(view: View) = this@FormsAdapter.listener.onFilterClick(
            R.string.forms_tar
        )

        private fun onThirdFilterClick(view: View) = this@FormsAdapter.listener.onFilterClick(
            R.string.forms_trec
        )
    }

    inner class FormViewHolder(private val binding: RelativeHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view -> onItemClick(this, view) }
        }

        private fun onItemClick(holder: FormViewHolder, view: View) {
            // The position is read when the click happens, not when the row was bound, so a row
            // that has moved still reports its current item. A missing position, or an item that
            // is not a Form, makes the click do nothing.
            val form = holder.bindingAdapterPositionOrNull?.let { getItem(it) } as? FormsAdapterItem.Form ?: return

            listener.onFormClicked(
                formModel = form.form,
                isSaved = form.isSaved,
            )
        }

        fun bind(position: Int) {
            val form = getItem(position) as FormsAdapterItem.Form

            binding.divider.setVisible(true)
            binding.footerText.text = form.form.formName
            binding.headerText.text = form.form.category

            // The divider separates consecutive forms and closes the list. For example, with
            // [Category, Form A, Form B, Category, Form C], A shows it because B follows, B hides
            // it because a Category follows, and C shows it because it is last.
            if (position < itemCount - 1) {
                binding.divider.setVisible(getItem(position + 1) is FormsAdapterItem.Form)
            } else {
                binding.divider.setVisible(true)
            }
        }
    }

    inner class CategoryViewHolder(private val binding: DividerRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val category = getItem(position) as FormsAdapterItem.Category

            // The first header gets no top divider, and every later header gets one to separate it
            // from the group before it.
            binding.divider.setVisible(position > 0)
            binding.label.setText(category.nameResId)
        }
    }

    companion object {
        /**
         * Rows are matched by itemId and then compared with data-class equality. So a form whose
         * isSaved flag flips is rebound in place rather than replaced.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FormsAdapterItem>() {
            override fun areContentsTheSame(
                oldItem: FormsAdapterItem,
                newItem: FormsAdapterItem,
            ) = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: FormsAdapterItem,
                newItem: FormsAdapterItem,
            ) = oldItem.itemId == newItem.itemId
        }

        private const val VIEW_TYPE_FILTER_BUTTONS = 1
        private const val VIEW_TYPE_CATEGORY = 2
        private const val VIEW_TYPE_FORM = 3
    }

    interface FormsListener {
        fun onFormClicked(
            formModel: Form,
            isSaved: Boolean,
        )

        /**
         * This receives the string resource id of the tapped filter's label, not a card index.
         */
        fun onFilterClick(@StringRes nameResId: Int)
    }
}
