package com.melrerex.ui.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.load
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.Utils.DimensionUtils
import com.melrerex.bindingPositionOrNull
import com.melrerex.setVisible
import com.melrerex.themeColor
import com.melrerex.ui.RatingDrawables
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.androidapp.databinding.AgentBinding
import com.melrerex.androidapp.databinding.AudioTourBinding
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.FooterBinding
import com.melrerex.androidapp.databinding.ListingAdditionalInformationDisclaimerBinding
import com.melrerex.androidapp.R

/**
 * Diffing goes through DetailsDiffUtil. The view holders are inner classes so they can call
 * getItem on the current list.
 */
internal class DetailsAdapter(
    private val listener: DetailsAdapterCallbacks? = null,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener? = null,
    private val fragment: Fragment,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
) : ListAdapter<DetailsAdapterItem, ViewHolder>(DetailsDiffUtil()) {

    inner class AgentViewHolder(private val binding: AgentBinding) : ViewHolder(binding.root) {
        init {
            // Click listeners are set once per holder in init instead of on every bind.
            binding.root.setOnClickListener(::onAgentClick)
        }

        private fun onAgentClick(view: View) {
            // The item is looked up at click time, not bind time, so list updates cannot leave a
            // stale item. With no bound position, or a different item type there, the click is
            // ignored.
            val item = bindingPositionOrNull()?.let { getItem(it.toInt()) } as? DetailsAdapterItem.ListingAgent
                ?: return

            item.agent?.let { listener?.onAgentCallClicked(it) }
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingAgent
            val agent = item.agent

            // Coil shows the placeholder while loading, the error image when loading fails and the
            // fallback when the photo is null.
            binding.photo.load(agent.photo) {
                placeholder(R.drawable.default_agent)
                error(R.drawable.default_agent)
                fallback(R.drawable.default_agent)
            }

            binding.nameText.text = agent.fullName

            binding.nameText.setVisible(!agent.fullName.isBlank())
            binding.platinumFlag.setVisible(agent.isPlatinum)
            // Stars are hidden when the rating is zero or below.
            binding.starsLayout.setVisible(agent.rating > 0.0F)

            // Each star gets its index from 1 to 5, so each can pick its own image for the same
            // rating.
            binding.star1.setImageResource(RatingDrawables.getRatingDrawable(agent.rating, 1))
            binding.star2.setImageResource(RatingDrawables.getRatingDrawable(agent.rating, 2))
            binding.star3.setImageResource(RatingDrawables.getRatingDrawable(agent.rating, 3))
            binding.star4.setImageResource(RatingDrawables.getRatingDrawable(agent.rating, 4))
            binding.star5.setImageResource(RatingDrawables.getRatingDrawable(agent.rating, 5))

            binding.statusText.setText(
                if (item.isConnected) R.string.agent_connected else R.string.agent_not_connected
            )

            binding.brokerNameText.text = item.broker?.name
            // The broker line is hidden when there is no broker or the name is blank.
            binding.brokerNameText.setVisible(!item.broker?.name.isNullOrBlank())
        }
    }

    inner class AdditionalInformationDisclaimerViewHolder(
        private val binding: ListingAdditionalInformationDisclaimerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingAdditionalInformationDisclaimer
            binding.root.text = item.disclaimerText
        }
    }

    inner class ActionViewHolder(private val binding: ButtonItemBinding) : ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener(::onButtonClick)
        }

        private fun onButtonClick(view: View) {
            listener?.onButtonClicked()
        }
    }

    inner class AudioTourViewHolder(
        private val binding: AudioTourBinding,
    ) : ViewHolder(binding.root) {
        private val context = binding.root.context
        private val placeholderDrawable: Drawable
        private val layerDrawable: LayerDrawable
        private val textColor: Int
        private val tintColor: Int

        /**
         * Theme values are resolved once per holder and reused on every bind.
         */
        init {
            val outValue = TypedValue()
            context.theme.resolveAttribute(R.attr.placeholderImage, outValue, true)

            // Throws if the theme's placeholderImage attribute does not resolve to a drawable.
            placeholderDrawable = ContextCompat.getDrawable(context, outValue.resourceId)!!

            val materialShapeDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(AbsoluteCornerSize(DimensionUtils.dpToPx(8))).build()
            ).apply {
                // 25 of 255 leaves this layer about 10% opaque.
                alpha = 25
                setTint(context.themeColor(com.google.android.material.R.attr.colorOnSurface))
            }

            // The first layer is drawn first, so the tinted rounded shape sits under the
            // placeholder drawable.
            layerDrawable = LayerDrawable(arrayOf(materialShapeDrawable, placeholderDrawable))
            textColor = context.themeColor(com.google.android.material.R.attr.colorOnSurface)
            // 192 of 255 gives the drop-down icon about 75% opacity.
            tintColor = androidx.core.graphics.ColorUtils.setAlphaComponent(
                context.themeColor(com.google.android.material.R.attr.colorOnSurface),
                192
            )

            binding.playButton.setOnClickListener(::onPlayClick)
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = Unit

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                // Restarts playback from the position the user dragged to.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    binding.playButton.callOnClick()
                }
            })

            binding.languageSelection.background = layerDrawable
            binding.languageSelection.setTextColor(textColor)
            TextViewCompat.setCompoundDrawableTintList(binding.languageSelection, ColorStateList.valueOf(tintColor))
            binding.languageSelection.setOnClickListener(::onLanguageButtonClick)

            binding.tourButton.setOnClickListener(::onTourClick)
        }

        private fun onPlayClick(view: View) {
            val item = bindingPositionOrNull()?.let { getItem(it.toInt()) } as? DetailsAdapterItem.ListingAudio
                ?: return

            // The seek bar's current progress is sent as the start position, so playing resumes
            // where the thumb sits.
            listener?.onAudioTourPlay(item.uri, item.tour, item.index, binding.seekBar.progress)
        }

        private fun onLanguageButtonClick(view: View) {
            val item = bindingPositionOrNull()?.let { getItem(it.toInt()) } as? DetailsAdapterItem.ListingAudio
                ?: return

            showLanguagePopup(item)
        }

        private fun onTourClick(view: View) {
            val item = bindingPositionOrNull()?.let { getItem(it.toInt()) } as? DetailsAdapterItem.ListingAudio
                ?: return

            listener?.onAudioTourSelected(item.tour!!)
        }

        private fun showLanguagePopup(item: DetailsAdapterItem.ListingAudio) {
            val button: View = binding.languageSelection
            val tour = item.tour!!

            // These languages follow the map's value order, the same order bind() uses with
            // item.index, so popup rows and the shown label refer to the same entries.
            val languages = tour.languages.values.toList()

            val popup = ListPopupWindow(button.context).apply {
                Q(button)
                b0(true)
                h0(0)
                Y(2)
                l0(button.width)
                setAdapter(
                    ArrayAdapter(
                        button.context,
                        android.R.layout.simple_spinner_dropdown_item,
                        languages
                    )
                )
                setOnItemClickListener { _, _, i, _ -> onLanguageSelected(this, i) }
            }

            popup.show()

            // ListPopupWindow creates its list view only in show(), so these settings must come
            // after it; before show() the list is null and the !! would throw.
            popup.listView!!.apply {
                // Copying the button's text direction and alignment makes the popup list follow
                // the same right-to-left or left-to-right layout.
                choiceMode = AbsListView.CHOICE_MODE_SINGLE
                textDirection = button.textDirection
                textAlignment = button.textAlignment
            }
        }

        private fun onLanguageSelected(
            popup: ListPopupWindow,
            i: Int,
        ) {
            listener?.onPhotoSelected(i)
            popup.dismiss()
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingAudio

            // Loading counts as playing here, so the pause icon shows while audio is still being
            // fetched.
            if (item.isPlaying || item.isLoading) {
                binding.playButton.setImageResource(R.drawable.baseline_pause_24)
                binding.playButton.imageTintList =
                    ColorStateList.valueOf(context.themeColor(com.google.android.material.R.attr.colorOnSurface))
            } else {
                binding.playButton.setImageResource(R.drawable.play_arrow)
                binding.playButton.imageTintList = ColorStateList.valueOf(Color.parseColor("#018361"))
            }

            // Positions are in milliseconds and formatElapsedTime takes seconds; 125000 ms becomes
            // "2:05".
            binding.currentTimeLabel.text = DateUtils.formatElapsedTime(item.currentPosition / 1000)
            // The seek bar works in the same milliseconds, so its progress can go straight back as
            // a playback position.
            binding.seekBar.max = item.duration.toInt()
            binding.seekBar.progress = item.currentPosition.toInt()
            binding.totalTimeLabel.text = DateUtils.formatElapsedTime(item.duration / 1000)
            // While loading, the progress bar takes the total time label's place.
            binding.totalTimeLabel.setVisible(!item.isLoading)
            binding.playerProgressBar.setVisible(item.isLoading)
            binding.tourGroup.setVisible(item.tour != null)
            binding.languagesCountText.text =
                context.getString(R.string.audio_tour_languages_count, (item.tour?.languages ?: emptyMap()).size)
            // Gives null text when there is no tour or when item.index is outside the language
            // count.
            binding.languageSelection.text = (item.tour?.languages ?: emptyMap()).values.elementAtOrNull(item.index)
        }
    }

    inner class AlertMessageViewHolder(private val binding: FooterBinding) : ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onAlertClick)
        }

        private fun onAlertClick(view: View) {
            val item = bindingPositionOrNull()?.let { getItem(it.toInt()) } as? DetailsAdapterItem.ListingAlertMessage
                ?: return

            listener?.onAlertSelected(item.message, item.link)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingAlertMessage

            binding.messageText.text = item.message
        }
    }

    companion object {
        private const val PLACEHOLDER_HEIGHT = 29

        private const val MAP_HEIGHT_DP = 104
        private const val ITEM_LIMIT = 20

        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_109 = 109
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_25 = 25
        private const val VIEW_TYPE_300 = 300
        private const val VIEW_TYPE_400 = 400
        private const val VIEW_TYPE_402 = 402
        private const val VIEW_TYPE_406 = 406
        private const val VIEW_TYPE_410 = 410
        private const val VIEW_TYPE_416 = 416
    }
}
