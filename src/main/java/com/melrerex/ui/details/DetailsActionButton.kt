/*
 * Compound view with an optional icon, optional text and an overlay that is shown while disabled
 * to take clicks. Construction inflates the binding and then reads the DetailsActionButton styled
 * attributes to set the icon, text, tint and padding. setImageResource and setButtonText later
 * change the same views and keep visibility and padding in step with their content.
 */
package com.melrerex.ui.details

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.melrerex.androidapp.databinding.ActionButtonBinding
import com.melrerex.isVisible
import com.melrerex.setVisible
import com.melrerex.Utils.dpToPx
import com.instabug.all.R

class DetailsActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.ThemeOverlay_MaterialComponents_Light
) : FrameLayout(ContextThemeWrapper(context, defStyleRes), attrs, defStyleAttr) {
    /**
     * Uses this.context, which is the theme wrapper, so the overlay theme applies to the inflated
     * children.
     */
    private val binding = ActionButtonBinding.inflate(LayoutInflater.from(this.context), this)

    init {
        applyAttributes(this.context, attrs, defStyleAttr)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // In the layout preview dpToPx is skipped and raw pixels are used, giving a 12-pixel
            // margin.
            val spacing = if (isInEditMode) 12 else dpToPx(12)
            setMargins(spacing, spacing, spacing, spacing)
        }

        context.theme.obtainStyledAttributes(
            attrs,
            com.melrerex.androidapp.R.styleable.DetailsActionButton,
            defStyleAttr,
            DEF_STYLE_RES
        ).let {
            // Attribute indices: 0 = icon drawable, 1 = apply tint, 2 = text
            binding.buttonIcon.setImageDrawable(it.getDrawable(0))
            // The icon is hidden when no drawable is set, and padding is recomputed because it
            // depends on that visibility.
            binding.buttonIcon.setVisible(binding.buttonIcon.drawable != null)
            updatePadding()

            binding.buttonText.text = it.getString(2)
            binding.buttonText.setVisible(binding.buttonText.text.isNotEmpty())

            val defaultTint = ContextCompat.getColorStateList(context, com.melrerex.androidapp.R.color.colorPrimary)
            // Attribute 1 defaults to true, so the icon is tinted with colorPrimary unless the XML
            // turns tinting off; the text always takes that color.
            if (it.getBoolean(1, true)) {
                ImageViewCompat.setImageTintMode(binding.buttonIcon, PorterDuff.Mode.SRC_IN)
                binding.buttonIcon.imageTintList = defaultTint
            }
            binding.buttonText.setTextColor(defaultTint)

            binding.overlay.setOnClickListener(::onOverlayClick)

            // Recycles the TypedArray only after the last attribute read.
            it.recycle()
        }

        // Reassigning the property runs the setEnabled override, so the overlay matches the
        // starting enabled state.
        isEnabled = isEnabled
    }

    private fun onOverlayClick(view: View) {
        // Consumes clicks while the overlay covers the disabled button.
    }

    private fun updatePadding() {
        // With a visible icon the padding is 4 dp, with text only it is 12 dp; edit mode uses raw
        // pixels.
        if (binding.buttonIcon.isVisible) {
            if (isInEditMode) {
                binding.layout.setPadding(4, 4, 4, 4)
            } else {
                binding.layout.setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))
            }
        } else {
            if (isInEditMode) {
                binding.layout.setPadding(12, 12, 12, 12)
            } else {
                binding.layout.setPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12))
            }
        }
    }

    fun setButtonText(value: String) {
        binding.buttonText.text = value
        binding.buttonText.setVisible(binding.buttonText.text.isNotEmpty())
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The overlay is visible only while the button is disabled, and it covers the button so
        // that onOverlayClick takes the taps.
        binding.overlay.setVisible(!isEnabled)
    }

    fun setImageResource(@DrawableRes id: Int) {
        binding.buttonIcon.setImageResource(id)
        binding.buttonIcon.setVisible(binding.buttonIcon.drawable != null)
        updatePadding()
    }

    companion object {
        private const val DEF_STYLE_RES = R.style.ThemeOverlay_MaterialComponents_Light
    }
}
