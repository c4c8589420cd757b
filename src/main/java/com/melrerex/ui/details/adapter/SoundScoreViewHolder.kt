/*
 * Draws a sound score panel: a six-color gradient scale, a marker placed along it for the overall
 * score, and colored indicators for the airport, traffic and local values. scoreColors drives both
 * the gradient built once in init and the per-value color lookup in bind, so changing its ranges
 * or order changes both.
 */
package com.melrerex.ui.details.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.dimenPx
import com.melrerex.ui.view.CustomTypefaceSpan
import com.melrerex.androidapp.databinding.SoundScoreBinding
import com.melrerex.androidapp.R

class SoundScoreViewHolder(
    private val binding: SoundScoreBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private val typeface = ResourcesCompat.getFont(binding.root.context, R.font.soundScoreFont)!!

    // Score ranges and the color shown for each of them
    private val scoreColors = mapOf(
        0 until 60 to Color.parseColor("#ED573F"),
        60 until 68 to Color.parseColor("#FF7C29"),
        68..80 to Color.parseColor("#DCDA67"),
        80 until 90 to Color.parseColor("#5DEDD5"),
        90..95 to Color.parseColor("#0090F2"),
        95..100 to Color.parseColor("#020082"),
    )

    init {
        with(binding) {
            val scoreGradient = binding.scoreGradient
            scoreGradient.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                scoreColors.values.toIntArray(),
            ).apply {
                cornerRadius = scoreGradient.dimenPx(3f)
            }
            scoreBar.background = Color.parseColor("#3B5363").let { color ->
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(color, color),
                ).apply {
                    cornerRadius = scoreGradient.dimenPx(3f)
                }
            }
            val spannable: Spannable = SpannableString(labelText.resources.getString(R.string.soundScoreTitle))
            // The custom typeface covers characters 0 through 10 of soundScoreTitle, so that
            // string must have at least 11 characters or setSpan throws.
            spannable.setSpan(CustomTypefaceSpan(typeface), 0, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            labelText.text = SpannableString.valueOf(spannable)
        }
    }

    /**
     * The ranges overlap at 80 and 95, and filterKeys keeps insertion order, so last() picks the
     * later range: 80 gets the color of 80 until 90, and 95 gets the color of 95..100. A value
     * outside 0..100 matches nothing, and last() throws NoSuchElementException.
     */
    private fun colorForScore(value: Int): Int {
        return scoreColors
            .filterKeys { value in it }
            .values.last()
    }

    fun bind(item: DetailItems.ListingSoundScore) {
        val item = item.soundScore
        val resources = binding.root.resources

        with(binding) {
            val scoreColor = colorForScore(item.scoreValue)
            scoreLabelText.text = resources.getString(R.string.soundScoreLabel, item.scoreLabel)
            scoreLabelText.setTextColor(scoreColor)
            scoreValueText.text = item.scoreValue.toString()
            scoreValueText.setTextColor(scoreColor)
            // Integer math runs before the float division: 50 maps to 0, 75 to (25*2)/100 = 0.5
            // and 100 to 1.0. Scores below 50 give a negative fraction.
            val percent = (item.scoreValue - 50) * 2 / 100f
            binding.scoreLayout.apply {
                // Cloning copies the layout's current constraints, so only the two guidelines move
                // and the marker and value text stay at the same fraction.
                ConstraintSet().also { set ->
                    set.clone(this)
                    set.setGuidelinePercent(R.id.scoreMarkerGuideline, percent)
                    set.setGuidelinePercent(R.id.scoreValueGuideline, percent)
                    setConstraintSet(set)
                }
            }
            airportIndicator.backgroundTintList = ColorStateList.valueOf(colorForScore(item.airportValue))
            airportLabel.text = item.airportLabel
            trafficIndicator.backgroundTintList = ColorStateList.valueOf(colorForScore(item.trafficValue))
            trafficLabel.text = item.trafficLabel
            localIndicator.backgroundTintList = ColorStateList.valueOf(colorForScore(item.localValue))
            localLabel.text = item.localLabel
        }
    }
}
