/*
 * Dropdown-style text field that switches between two looks depending on whether it holds text.
 * Both constructors build the same two layered backgrounds and color sets from theme attributes,
 * then initView fixes layout, padding, the trailing arrow and single-line text. After that, each
 * text change picks the filled look (primary-variant fill, on-primary text) or the empty look
 * (faint on-surface fill, on-surface text). The initialized flag keeps onTextChanged from reading
 * these fields before the constructor has assigned them.
 */
package com.melrerex.ui.dashboard.explore.schools

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import com.melrerex.androidapp.R
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import com.melrerex.Utils.dpToPx
import com.melrerex.getColorFromAttr

class SchoolFilterSelectionView : MaterialTextView {

  /**
   * Drawable resolved from the backgroundOverlay theme attribute; it is the top layer of both
   * backgrounds, so the two share one instance.
   */
  private val fallbackDrawable: Drawable

  /**
   * Rounded 8dp shape tinted with colorPrimaryVariant, with fallbackDrawable drawn above it.
   */
  private val filledBackground: LayerDrawable

  @ColorInt
  private val filledTextColor: Int

  /**
   * colorOnPrimary with alpha 192 of 255, about 75% opacity, used for the hint and the arrow tint.
   */
  @ColorInt
  private val filledHintColor: Int

  /**
   * Same 8dp shape but tinted colorOnSurface at alpha 25 of 255, about 10% opacity, so it only
   * faintly shades the field.
   */
  private val emptyBackground: LayerDrawable

  @ColorInt
  private val emptyTextColor: Int

  @ColorInt
  private val emptyHintColor: Int

  /**
   * Set in initView; until then onTextChanged returns at once, because TextView's own constructor
   * can report text changes before this class has assigned its fields.
   */
  private var initialized: Boolean = false

  constructor(context: Context) : super(context, null) {
    // Resolves the attribute to a resource id and loads it; the non-null assertion throws if the
    // theme gives no drawable.
    fallbackDrawable = TypedValue().let {
      getContext().theme.resolveAttribute(R.attr.backgroundOverlay, it, true)
      ContextCompat.getDrawable(getContext(), it.resourceId)!!
    }

    filledBackground = MaterialShapeDrawable(
      ShapeAppearanceModel.builder().setAllCornerSizes(AbsoluteCornerSize(dpToPx(8).toFloat())).build()
    ).apply {
      setTint(getContext().getColorFromAttr(com.google.android.material.R.attr.colorPrimaryVariant))
    }.let { LayerDrawable(arrayOf(it, fallbackDrawable)) }
    filledTextColor = getContext().getColorFromAttr(com.google.android.material.R.attr.colorOnPrimary)
    filledHintColor = ColorUtils.setAlphaComponent(
      getContext().getColorFromAttr(com.google.android.material.R.attr.colorOnPrimary), 192
    )

    emptyBackground = MaterialShapeDrawable(
      ShapeAppearanceModel.builder().setAllCornerSizes(AbsoluteCornerSize(dpToPx(8).toFloat())).build()
    ).apply {
      alpha = 25
      setTint(getContext().getColorFromAttr(com.google.android.material.R.attr.colorOnSurface))
    }.let { LayerDrawable(arrayOf(it, fallbackDrawable)) }
    emptyTextColor = getContext().getColorFromAttr(com.google.android.material.R.attr.colorOnSurface)
    emptyHintColor = ColorUtils.setAlphaComponent(
      getContext().getColorFromAttr(com.google.android.material.R.attr.colorOnSurface), 192
    )

    initView(context)
  }

  /**
   * Same setup as the one-argument constructor, used when inflated from XML with the default text
   * view style.
   */
  constructor(context: Context, attrs: AttributeSet) : super(
    context, attrs, android.R.attr.textViewStyle
  ) {
    fallbackDrawable = TypedValue().let {
      getContext().theme.resolveAttribute(R.attr.backgroundOverlay, it, true)
      ContextCompat.getDrawable(getContext(), it.resourceId)!!
    }

    filledBackground = MaterialShapeDrawable(
      ShapeAppearanceModel.builder().setAllCornerSizes(AbsoluteCornerSize(dpToPx(8).toFloat())).build()
    ).apply {
      setTint(getContext().getColorFromAttr(com.google.android.material.R.attr.colorPrimaryVariant))
    }.let { LayerDrawable(arrayOf(it, fallbackDrawable)) }
    filledTextColor = getContext().getColorFromAttr(com.google.android.material.R.attr.colorOnPrimary)
    filledHintColor = ColorUtils.setAlphaComponent(
      getContext().getColorFromAttr(com.google.android.material.R.attr.colorOnPrimary), 192
    )

    emptyBackground = MaterialShapeDrawable(
      ShapeAppearanceModel.builder().setAllCornerSizes(AbsoluteCornerSize(dpToPx(8).toFloat())).build()
    ).apply {
      alpha = 25
      setTint(getContext().getColorFromAttr(com.google.android.material.R.attr.colorOnSurface))
    }.let { LayerDrawable(arrayOf(it, fallbackDrawable)) }
    emptyTextColor = getContext().getColorFromAttr(com.google.android.material.R.attr.colorOnSurface)
    emptyHintColor = ColorUtils.setAlphaComponent(
      getContext().getColorFromAttr(com.google.android.material.R.attr.colorOnSurface), 192
    )

    initView(context)
  }

  private fun initView(context: Context) {
    initialized = true

    gravity = Gravity.CENTER_VERTICAL

    // The layout editor gets fixed raw pixel padding; at runtime each side gets dpToPx(8).
    if (isInEditMode) {
      setPaddingRelative(12, 2, 12, 2)
    } else {
      setPaddingRelative(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8))
    }

    // Only the end slot gets a drawable; its tint is set in onTextChanged to match the hint color.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
      0, 0, R.drawable.dropdownArrow, 0
    )

    isSingleLine = true
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    ellipsize = TextUtils.TruncateAt.END
  }

  /**
   * Colors and background are set only here, so they follow the first text change made after
   * construction.
   */
  override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    super.onTextChanged(text, start, before, count)

    // During the super class constructor, this method might be called already
    if (!initialized) return

    // Blank counts as empty, so text of only spaces gets the empty look, the same as null or "".
    if (text.isNullOrBlank()) {
      background = emptyBackground
      // Both layer drawables hold the same fallbackDrawable, and a drawable has one callback, so
      // pointing it at the background now shown sends its invalidations to the layer being drawn.
      fallbackDrawable.callback = emptyBackground

      setTextColor(emptyTextColor)
      setHintTextColor(emptyHintColor)

      TextViewCompat.setCompoundDrawableTintList(
        this, ColorStateList.valueOf(emptyHintColor)
      )
    } else {
      background = filledBackground
      fallbackDrawable.callback = filledBackground

      setTextColor(filledTextColor)
      setHintTextColor(filledHintColor)

      TextViewCompat.setCompoundDrawableTintList(
        this, ColorStateList.valueOf(filledHintColor)
      )
    }
  }
}
