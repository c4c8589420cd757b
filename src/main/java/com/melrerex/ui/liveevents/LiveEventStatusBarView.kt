/*
 * Shows a padded status strip with one line of text, whose look is switched by six show methods.
 * Each method sets background, compound icons, text and text color together, so the last call
 * alone decides what is shown and the calls can come in any order.
 */
package com.melrerex.ui.liveevents

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.melrerex.Utils.AppHelpers

import com.melrerex.androidapp.databinding.LiveEventStatusBarBinding

import com.melrerex.androidapp.R

class LiveEventStatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout straight into this FrameLayout as its parent.
     */
    private val binding = LiveEventStatusBarBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        // Runs after the super constructor, so this padding replaces any padding given in XML
        // attributes.
        applyPadding()
    }

    private fun applyPadding() {
        // 16 dp left and right, 10 dp top and bottom, through AppHelpers.dpToPx.
        setPadding(AppHelpers.dpToPx(16), AppHelpers.dpToPx(10), AppHelpers.dpToPx(16), AppHelpers.dpToPx(10))
    }

    fun showStatusPrimary() {
        // Eight hex digits are read as alpha, then red, green, blue, so this background is partly
        // see-through; the six-digit color in showStatusDark is opaque.
        setBackgroundColor(Color.parseColor("#CCE5FFF9"))
        // Arguments are left, top, right, bottom drawable ids; 0 leaves that side without an icon.
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconStatusLive, 0)
        binding.statusText.setText(R.string.statusLive)
        binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextDark))
    }

    fun showStatusSecondary() {
        setBackgroundColor(Color.parseColor("#CCDFE3F0"))
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iconStatusScheduled, 0)
        binding.statusText.setText(R.string.statusScheduled)
        binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextDark))
    }

    fun showStatusDark() {
        setBackgroundColor(Color.parseColor("#5D5E5E"))
        // All zeros clear any icon left by an earlier show call.
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.statusText.setText(R.string.statusEnded)
        binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextLight))
    }

    fun showStatusWithIcons() {
        // A drawable background replaces any color set before, and a later setBackgroundColor
        // replaces this drawable.
        setBackgroundResource(R.drawable.backgroundWithIconsPrimary)
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iconStart, 0, R.drawable.iconEnd, 0)
        binding.statusText.setText(R.string.statusWithIcons)
        binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextLight))
    }

    fun showStatusNeutral() {
        setBackgroundColor(Color.parseColor("#CCDFE3F0"))
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.statusText.setText(R.string.statusNeutral)
        binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextDark))
    }

    fun showStatusWithIconsAlt() {
        setBackgroundResource(R.drawable.backgroundWithIconsSecondary)
        binding.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iconStart, 0, R.drawable.iconEnd, 0)
        binding.statusText.setText(R.string.statusWithIconsAlt)
        binding.statusText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextLight))
    }
}
