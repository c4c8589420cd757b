/*
 * Draws an elevated bar above listing results. It shows a count, summary or message label and
 * forwards taps on its sort, map, list, select and save-search buttons to a Listener. Callers set
 * nameIn, nameBy and forShowings before calling updateResultsText. That call picks either a plain
 * one-line count or a two-line summary with the names set in the loaded typeface. show and hide
 * slide the bar vertically through animateVisibility, which keeps the running ViewPropertyAnimator
 * in currentAnimator and cancels it before starting another.
 */
package com.melrerex.ui.listings.listmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.melrerex.viewDpToPxInt as dpToPx
import com.melrerex.nullIfBlank
import com.melrerex.isVisible as visible
import com.melrerex.ui.base.MotionInterpolators
import com.melrerex.ui.view.CustomTypefaceSpan
import com.melrerex.androidapp.databinding.ViewListingsBarBinding
import com.melrerex.androidapp.R

class ListingsBarView : ConstraintLayout {
    interface Listener {
        fun onSortByClick() {}
        fun onMapViewClick() {}
        fun onSelectClick() {}
        fun onSaveSearchClick() {}
        fun onListViewClick() {}
    }

    /**
     * Kotlin runs property initializers before each secondary constructor body, so the layout is
     * inflated and attached here before initView wires it.
     */
    private val binding = ViewListingsBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Setting this shows or hides the save-search button at once; initView applies the default
     * false at construction.
     */
    var saveSearchButtonEnabled = false
        set(value) {
            field = value

            with(binding.saveSearchButton) {
                visible = field
            }
        }

    var selectButtonEnabled = false
        set(value) {
            field = value

            with(binding.selectButton) {
                visible = field
            }
        }

    /**
     * Held so a new show or hide can cancel a slide still in progress; AnimationListener clears it
     * when the slide ends.
     */
    private var currentAnimator: ViewPropertyAnimator? = null

    /**
     * Read only by buildSummaryText, where it picks the showings plural instead of the results
     * plural.
     */
    var forShowings = false

    /**
     * Construction throws here if the font resource cannot be loaded, because of the !! assertion.
     */
    private val typeface: Typeface = ResourcesCompat.getFont(context, R.font.emphasis)!!

    /**
     * When both names are null or blank, updateResultsText shows a plain count instead of a
     * summary.
     */
    var nameIn: String? = null
    var nameBy: String? = null

    var listener: Listener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // In the layout editor the dp conversion is skipped and a raw 2 is used.
        elevation = if (isInEditMode) 2f else dpToPx(2).toFloat()

        val materialShapeDrawable = MaterialShapeDrawable()

        materialShapeDrawable.elevation = if (isInEditMode) {
            2f
        } else {
            dpToPx(2)
        }.toFloat()
        materialShapeDrawable.setTint(
            ContextCompat.getColor(context, R.color.listingsBarBackground),
        )

        background = materialShapeDrawable

        // Makes the bar consume touches instead of passing them to views beneath it.
        isClickable = true

        binding.selectButton.apply {
            visible = selectButtonEnabled
            setOnClickListener { listener?.onSelectClick() }
        }
        binding.sortByButton.setOnClickListener { listener?.onSortByClick() }
        binding.mapViewButton.setOnClickListener { listener?.onMapViewClick() }
        binding.listViewButton.setOnClickListener { listener?.onListViewClick() }
        binding.saveSearchButton.apply {
            visible = saveSearchButtonEnabled
            setOnClickListener { listener?.onSaveSearchClick() }
        }
    }

    /**
     * Slides the bar into or out of view, animating only when the view has already been laid out.
     */
    private fun animateVisibility(visible: Boolean) {
        // Cancel existing animation
        currentAnimator?.cancel()
        clearAnimation()

        // Hidden means shifted up by the bar's full height, so a bar 56 px tall hides at
        // translationY -56.
        val targetTranslation = if (visible) 0f else -height.toFloat()
        val duration = if (visible) 225L else 175L
        val interpolator = if (visible) {
            MotionInterpolators.emphasizedInterpolator
        } else {
            MotionInterpolators.decelerateInterpolator
        }

        // Early termination if we're already in the desired state
        if (translationY == targetTranslation) {
            // Visibility is still applied so a bar already at its target offset ends up shown or
            // hidden as asked.
            this.visible = visible
            return
        }

        // A view that has not been laid out yet gets the final offset and visibility directly,
        // with no animation.
        when (isLaidOut) {
            true -> {
                currentAnimator = animate()
                    .translationY(targetTranslation)
                    .setDuration(duration)
                    .setInterpolator(interpolator)
                    .setListener(AnimationListener(visible, this))
            }

            else -> {
                translationY = targetTranslation
                this.visible = visible
            }
        }
    }

    /**
     * Makes the bar visible as a slide-in starts, so it can be seen while it moves. It hides the
     * bar only after a slide-out ends, and clears currentAnimator at the end of either slide.
     */
    private class AnimationListener(
        private val visible: Boolean,
        private val view: ListingsBarView,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            if (visible) view.visible = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!visible) view.visible = false
            view.currentAnimator = null
        }
    }

    fun hide() = animateVisibility(false)

    fun show() = animateVisibility(true)

    fun updateButtonVisibility(
        sortByButtonVisible: Boolean,
        mapViewButtonVisible: Boolean,
        listViewButtonVisible: Boolean,
    ) {
        // Deferred with post, so all three buttons change together on a later UI-thread pass
        // rather than during this call.
        post {
            binding.sortByButton.visible = sortByButtonVisible
            binding.mapViewButton.visible = mapViewButtonVisible
            binding.listViewButton.visible = listViewButtonVisible
        }
    }

    fun setSortByButtonText(text: String) {
        binding.sortByButton.text = text
    }

    /**
     * A null count clears the label. Without names, the label shows either the plain count or a
     * displayed-of-total line. With either name, it shows a two-line summary at 12sp.
     */
    fun updateResultsText(
        count: Int?,
        displayedCount: Int? = null,
    ) {
        if (count == null) {
            binding.label.text = null
            return
        }

        if (nameBy.isNullOrBlank() && nameIn.isNullOrBlank()) {
            // The displayed-of-total form is used only when the two counts differ, for example
            // displayedCount 20 and count 150; equal counts show the plain count.
            if (displayedCount == null || displayedCount == count) {
                binding.label.text = getResources().getQuantityString(R.plurals.resultsCount, count, count)
                binding.label.isSingleLine = true
                binding.label.ellipsize = TextUtils.TruncateAt.END
                binding.label.textSize = 14f

                return
            }

            binding.label.text = getResources().getString(R.string.displayedOfTotalResults, displayedCount, count)
            binding.label.isSingleLine = true
            binding.label.ellipsize = TextUtils.TruncateAt.END
            binding.label.textSize = 14f

            return
        }

        // nullIfBlank turns a blank name into null, so buildSummaryText omits that name and its
        // separator.
        binding.label.setText(
            buildSummaryText(count, nameIn.nullIfBlank(), nameBy.nullIfBlank()),
            TextView.BufferType.SPANNABLE,
        )
        binding.label.isSingleLine = false
        binding.label.maxLines = 2
        binding.label.ellipsize = TextUtils.TruncateAt.END
        binding.label.textSize = 12f
    }

    fun setMessageText(label: String) {
        binding.label.text = label
        binding.label.isSingleLine = true
        binding.label.ellipsize = TextUtils.TruncateAt.END
        binding.label.textSize = 14f
    }

    /**
     * Appends the count phrase, then each non-null name after its separator. It records where each
     * name starts and ends so that only the name text gets the typeface span. If the count phrase
     * plus the in separator is 15 characters and nameIn is "Downtown", the in span covers 15 to
     * 23.
     */
    private fun buildSummaryText(count: Int, nameIn: String?, nameBy: String?): Spannable {
        val builder = StringBuilder()
        builder.append(
            resources.getQuantityString(
                if (forShowings) {
                    R.plurals.showingsCountWithFilters
                } else {
                    R.plurals.resultsCountWithFilters
                },
                count,
                count,
            ),
        )

        val hasInValue = nameIn != null
        var inStart = 0

        var inEnd = 0

        if (hasInValue) {
            builder.append(context.getString(R.string.summaryInSeparator))
            inStart = builder.length
            builder.append(nameIn)
            inEnd = builder.length
        }

        val hasByValue = nameBy != null
        var byStart = 0
        var byEnd = 0

        if (hasByValue) {
            builder.append(context.getString(R.string.summaryBySeparator))
            byStart = builder.length
            builder.append(nameBy)
            byEnd = builder.length
        }

        var result: Spannable = SpannableString(builder)

        // Start equals end only for an empty name, so no zero-length span is set.
        if (hasInValue && inStart != inEnd) {
            result.setSpan(
                CustomTypefaceSpan(typeface),
                inStart,
                inEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }

        if (hasByValue && byStart != byEnd) {
            result.setSpan(
                CustomTypefaceSpan(typeface),
                byStart,
                byEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }

        result = SpannableString.valueOf(result)

        return result
    }
}
