/*
 * Binds one audio-tour player row: a play/pause button, a seek bar with elapsed and total time, a
 * language selector and a share button. Click and seek callbacks are wired once in the init block
 * and report the holder's adapter position, or the seek value, to the owner, while bind repaints
 * everything from a DetailItems.ListingAudio. The seek bar uses the same units as
 * item.progressTime and totalTime, so values pass back and forth without conversion. The popup and
 * bind both read languages.values in map iteration order, so an index picked in one matches
 * selectedLanguageIndex in the other.
 */
package com.melrerex.ui.details.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.Utils.AppHelpers
import com.melrerex.adapterPositionOrNull
import com.melrerex.resolveColor
import com.melrerex.setVisible
import app.ui.binding.PlayerControlsBinding

internal class AudioTourViewHolder(
    private val binding: PlayerControlsBinding,
    onPlayButtonClick: (position: Int, progressTime: Long) -> Unit,
    onAudioSeekBarProgressChanged: (progressTime: Long) -> Unit,
    onAudioTourShareButtonClick: (position: Int) -> Unit,
    private val onAudioTourLanguageSelected: (index: Int) -> Unit,
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Forwards only user drags, passing the progress on unchanged as a Long in the seek bar's own
     * units.
     */
    class AudioSeekBarListener(
        private val onSeekCallback: (progressTime: Long) -> Unit,
    ): SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // bind sets seekBar.progress itself, and filtering on fromUser keeps those updates
            // from being reported back as seeks.
            if (fromUser) onSeekCallback(progress.toLong())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    private val context = binding.root.context

    // Theme's selectable background, drawn above the tinted shape
    private val selectedBackground = TypedValue().let { value ->
        context.theme.resolveAttribute(com.melrerex.androidapp.R.attr.selectableItemBackground, value, true)
        ContextCompat.getDrawable(context, value.resourceId)!!
    }

    /**
     * A rounded 8dp shape tinted with colorOnSurface at a reduced alpha, stacked under the
     * selectable background in a LayerDrawable. It becomes the language selector's background.
     */
    private val background = MaterialShapeDrawable(
        ShapeAppearanceModel.Builder()
            .setAllCornerSizes(AbsoluteCornerSize(AppHelpers.dpToPx(8).toFloat()))
            .build()
        )
        .apply {
            alpha = 0x19
            setTint(context.resolveColor(R.attr.colorOnSurface))
        }
        .let {
            LayerDrawable(arrayOf(it, selectedBackground))
        }

    private val textColor = context.resolveColor(R.attr.colorOnSurface)

    /**
     * Same base colour as textColor but with its alpha replaced; used for the selector's compound
     * drawable tint.
     */
    private val languageTint = ColorUtils.setAlphaComponent(
        context.resolveColor(R.attr.colorOnSurface),
        0xC0,
    )

    init {
        with (binding) {
            playIcon.setOnClickListener { onPlayClicked(onPlayButtonClick, it) }
            seekBar.setOnSeekBarChangeListener(AudioSeekBarListener(onAudioSeekBarProgressChanged))

            languageSelection.background = background
            languageSelection.setTextColor(textColor)
            TextViewCompat.setCompoundDrawableTintList(languageSelection, ColorStateList.valueOf(languageTint))

            shareIcon.setOnClickListener { onShareClicked(onAudioTourShareButtonClick, it) }
        }
    }

    private fun onPlayClicked(
        onPlayButtonClick: (position: Int, progressTime: Long) -> Unit,
        view: View,
    ) {
        // Clicks arriving while adapterPositionOrNull() yields null are dropped. The current seek
        // bar progress goes along with the position, so playback can start from where the thumb
        // sits.
        val position = adapterPositionOrNull() ?: return
        onPlayButtonClick(position, binding.seekBar.progress.toLong())
    }

    private fun onShareClicked(
        onAudioTourShareButtonClick: (position: Int) -> Unit,
        view: View,
    ) {
        val position = adapterPositionOrNull() ?: return
        onAudioTourShareButtonClick(position)
    }

    private fun onLanguageSelectorClicked(item: DetailItems.ListingAudio, view: View) {
        showLanguagePopup(item)
    }

    /**
     * Builds a modal drop-down under the language selector, as wide as the selector, listing the
     * tour's language values in map order. Picking row n reports index n and dismisses the popup.
     */
    private fun showLanguagePopup(item: DetailItems.ListingAudio) {
        val anchor = binding.languageSelection
        val list = item.audioTour!!.languages.values.toList()
        val listPopup = ListPopupWindow(anchor.context)
        listPopup.apply {
            setAnchorView(anchor)
            isModal = true
            horizontalOffset = 0
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            width = binding.languageSelection.width
            setAdapter(
                ArrayAdapter(
                    anchor.context,
                    android.R.layout.simple_spinner_dropdown_item,
                    list
                )
            )
            setOnItemClickListener { _, _, position, _ ->
                onAudioTourLanguageSelected(position)
                listPopup.dismiss()
            }
            show()
        }

        // The popup's ListView exists only once show() has run, so its choice mode, text direction
        // and alignment are set afterwards, copied from the anchor.
        with (listPopup.listView!!) {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            textDirection = anchor.textDirection
            textAlignment = anchor.textAlignment
        }
    }

    fun bind(item: DetailItems.ListingAudio) {
        with (binding) {
            playIcon.apply {
                // Buffering counts as playing for the icon, so the pause icon shows while audio
                // loads.
                if (item.isPlaying || item.isBuffering) {
                    setImageResource(com.melrerex.androidapp.R.drawable.pauseIcon)
                    imageTintList = ColorStateList.valueOf(
                        this@AudioTourViewHolder.context.resolveColor(R.attr.colorOnSurface)
                    )
                } else {
                    setImageResource(com.melrerex.androidapp.R.drawable.playIcon)
                    imageTintList = ColorStateList.valueOf(0xff018361.toInt())
                }
            }

            // formatElapsedTime takes seconds, so the millisecond values are divided by 1000; a
            // progressTime of 65000 shows 01:05.
            titleText.text = DateUtils.formatElapsedTime(item.progressTime / 1000)
            seekBar.max = item.totalTime.toInt()
            seekBar.progress = item.progressTime.toInt()

            totalTimeLabel.text = DateUtils.formatElapsedTime(item.totalTime / 1000)
            // While buffering, the total-time label gives way to the progress spinner.
            totalTimeLabel.setVisible(!item.isBuffering)
            playerProgressBar.setVisible(item.isBuffering)
            tourGroup.setVisible(item.audioTour != null)

            // With no tour the count falls back to an empty map and reads as zero languages.
            totalTime.text = context.getString(
                com.melrerex.androidapp.R.string.languageCountFormat,
                (item.audioTour?.languages ?: emptyMap()).size,
            )

            // elementAtOrNull leaves the text null rather than throwing when selectedLanguageIndex
            // is outside the list.
            languageSelection.text = (item.audioTour?.languages ?: emptyMap())
                .values
                .elementAtOrNull(item.selectedLanguageIndex)

            // Set on every bind rather than in init because the listener captures this item; a
            // recycled holder must open the popup for its current item.
            languageSelection.setOnClickListener { onLanguageSelectorClicked(item, it) }
        }
    }
}
