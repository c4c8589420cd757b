/*
 * Bottom bar button that inflates its icon, label and badge into itself and reads the icon and
 * text from XML attributes. The active property sets the opacity, and badgeCount shows or hides
 * the badge. Both setters write to views directly.
 */
package com.melrerex.ui.dashboard.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import com.melrerex.androidapp.R
import app.ui.binding.SpaceRowBinding
import com.melrerex.visible

class BottomBarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as root attaches the layout, and declaring it above init means the binding
     * already exists when the setters run.
     */
    private val binding = SpaceRowBinding.inflate(LayoutInflater.from(context), this)

    var active: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.icon.alpha = 1f
                binding.value.alpha = 1f
            } else {
                binding.icon.alpha = 0.5f
                binding.value.alpha = 0.5f
            }
        }

    var badgeCount: Int = 0
        set(value) {
            field = value
            // Zero hides the badge and counts above 99 are capped, so 150 shows 99+ and 7 shows 7;
            // a negative count shows as its number.
            if (value == 0) {
                binding.badgeText.visible(false)
            } else if (value > 99) {
                binding.badgeText.text = "99+"
                binding.badgeText.visible(true)
            } else {
                binding.badgeText.text = value.toString()
                binding.badgeText.visible(true)
            }
        }

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.bottomBarButton,
            defStyleAttr,
            0
        )

        try {
            binding.icon.setImageDrawable(typedArray.getDrawable(R.styleable.bottomBarButton_bottomBarButtonIcon))
            binding.value.text = typedArray.getString(R.styleable.bottomBarButton_bottomBarButtonText)
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            typedArray.recycle()
        }

        ImageViewCompat.setImageTintMode(binding.icon, PorterDuff.Mode.SRC_IN)
        // Property initializers set the backing field without calling the setter, so these
        // assignments are what apply the dimmed look and the hidden badge.
        active = false
        badgeCount = 0
    }
}
