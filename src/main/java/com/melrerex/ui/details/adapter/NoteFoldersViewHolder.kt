/*
 * Shows a note and its favorite folders in one of two modes. Collapsed mode shows the first folder
 * name plus a "+N" count. Expanded mode shows one chip per folder, followed by the edit button.
 * bind sets the note text, rebuilds both folder layouts only if the list has changed, and then
 * sets visibility. The holder keeps no item state and its callbacks pass no arguments, so the
 * caller must flip the expanded flag and rebind.
 */
package com.melrerex.ui.details.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.Utils.AppHelpers
import com.melrerex.setVisible
import app.ui.binding.FlowLayoutBinding4
import app.ui.binding.TextOnlyBinding4
import i8.NumberUtils
import com.melrerex.androidapp.R

class NoteFoldersViewHolder(
    private val binding: FlowLayoutBinding4,
    onToggleButtonClick: () -> Unit,
    onFolderChipClick: () -> Unit,
    onNoteClick: () -> Unit,
    onEditButtonClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val toggleClickListener = View.OnClickListener { onToggleButtonClick() }
    private val folderChipClickListener = View.OnClickListener { onFolderChipClick() }

    init {
        binding.apply {
            // The note background has 4dp corners, with the bottom-right corner cut at 16dp, and
            // is tinted a fixed color.
            titleView.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(AppHelpers.dpToPx(4).toFloat())
                    .setBottomRightCorner(CornerFamily.CUT, AppHelpers.dpToPx(16).toFloat())
                    .build(),
            ).apply {
                setTint(Color.parseColor("#F2EFCF"))
            }
            titleView.setOnClickListener {
                onNoteClick()
            }
            emptyEditButton.setOnClickListener {
                onEditButtonClick()
            }
            firstButton.setOnClickListener {
                onEditButtonClick()
            }
            chevron.setOnClickListener {
                onToggleButtonClick()
            }
        }
    }

    private fun bindCollapsedFolders(list: List<FavoriteFolder>) {
        // The last bound list is kept in the layout's tag. A list equal in content to the previous
        // one skips the rebuild and keeps the existing views.
        val lastData = binding.collapsedFoldersLayout.tag
        if (lastData == list) return

        binding.collapsedFoldersLayout.tag = list
        binding.collapsedFoldersLayout.removeAllViews()

        // Only the first folder is named here; an empty list leaves this layout empty.
        val folder = list.firstOrNull()
        if (folder != null) {
            val textView =
                TextOnlyBinding4.inflate(LayoutInflater.from(binding.root.context))
            textView.root.id = View.generateViewId()
            textView.root.text = folder.name
            textView.root.isSingleLine = true
            textView.root.setOnClickListener(toggleClickListener)
            binding.collapsedFoldersLayout.addView(textView.root)
        }

        // For example, five folders produce the first name plus a second view showing "+" and
        // NumberUtils.limitDigits(4, 2).
        if (list.size > 1) {
            val textView =
                TextOnlyBinding4.inflate(LayoutInflater.from(binding.root.context))
            textView.root.id = View.generateViewId()
            textView.root.text = "+${NumberUtils.limitDigits(list.size - 1, 2)}"
            textView.root.setOnClickListener(toggleClickListener)
            binding.collapsedFoldersLayout.addView(textView.root)
        }
    }

    /**
     * There are three states: no folders (edit button shown, chevron and both folder layouts
     * hidden), collapsed (summary row shown) and expanded (chips shown, title allowed to wrap).
     */
    private fun updateFoldersVisibility(hasFolders: Boolean, expanded: Boolean) {
        if (hasFolders) {
            binding.emptyEditButton.setVisible(false)
            binding.chevron.setVisible(true)

            if (expanded) {
                binding.titleView.isSingleLine = false
                binding.collapsedFoldersLayout.setVisible(false)
                binding.chevron.setImageResource(R.drawable.chevronExpanded)
                binding.foldersLayout.setVisible(true)
            } else {
                binding.titleView.isSingleLine = true
                binding.collapsedFoldersLayout.setVisible(true)
                binding.chevron.setImageResource(R.drawable.chevronCollapsed)
                binding.foldersLayout.setVisible(false)
            }
        } else {
            binding.titleView.isSingleLine = true
            binding.collapsedFoldersLayout.setVisible(false)
            binding.emptyEditButton.setVisible(true)
            binding.chevron.setVisible(false)
            binding.foldersLayout.setVisible(false)
        }
    }

    private fun bindFolderChips(list: List<FavoriteFolder>) {
        val lastData = binding.foldersLayout.tag
        if (lastData == list) return

        binding.foldersLayout.tag = list
        // Once firstButton has been added here, this call also removes it, which is why it is
        // appended again below.
        binding.foldersLayout.removeAllViews()

        for (folder in list) {
            val textView =
                TextOnlyBinding4.inflate(LayoutInflater.from(binding.root.context))
            textView.root.id = View.generateViewId()
            textView.root.text = folder.name
            textView.root.setOnClickListener(folderChipClickListener)
            binding.foldersLayout.addView(textView.root)
        }

        // It is re-added after the chips on every rebuild so the edit button always comes last.
        binding.foldersLayout.addView(binding.firstButton)
    }

    fun bind(item: DetailItems.ListingFavorites) {
        binding.titleView.text = item.bookmarkNote
        bindCollapsedFolders(item.bookmarkFolders)
        bindFolderChips(item.bookmarkFolders)
        // Visibility is set after both layouts are filled, from whether the list is empty and from
        // the item's expanded flag.
        updateFoldersVisibility(item.bookmarkFolders.isNotEmpty(), item.expanded)
    }
}
