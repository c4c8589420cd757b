/*
 * Renders one agent recommendation in two layouts chosen by item.forList; team items (teamId set)
 * show the reviewed agent instead of the reviewer. init gives the relationship label and bottom
 * divider their shape drawables, and bind later only recolors the label's drawable, so init must
 * run first. Click listeners are built once as fields, then removed and attached again on each
 * bind.
 */
package com.melrerex.ui.details.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.API.models.AgentRecommendation
import com.melrerex.applySelectableBackground
import com.melrerex.dpToPixels
import com.melrerex.positionOrNull
import com.melrerex.setVisible
import com.melrerex.themeColor
import app.ui.binding.ProfileHeaderBinding
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class RecommendationViewHolder2(
    private val binding: ProfileHeaderBinding,
    onClick: (position: Int) -> Unit,
    onPhotoClick: (position: Int) -> Unit,
    onNameClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val dateFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US)
    private val onCardClickListener = View.OnClickListener { view -> handleCardClick(onClick, view) }
    private val onPhotoClickListener = View.OnClickListener { view -> handlePhotoClick(onPhotoClick, view) }
    private val onNameClickListener = View.OnClickListener { view -> handleNameClick(onNameClick, view) }

    init {
        // RelativeCornerSize(0.5f) makes each corner radius half the shape's size, so the label
        // has fully rounded ends at any height.
        binding.root.context.let { context ->
            binding.relationshipLabel.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(RelativeCornerSize(0.5f))
                    .build(),
            )
            // The divider gets dpToPixels(3f) corners and a 0.5 dp stroke. Its fill is the theme's
            // colorOnSurface with alpha set to 10 of 255.
            binding.bottomDivider.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(context.dpToPixels(3f))
                    .build(),
            ).apply {
                fillColor = ColorStateList.valueOf(
                    ColorUtils.setAlphaComponent(context.themeColor(R.attr.colorOnSurface), 10),
                )
                strokeColor = ColorStateList.valueOf(Color.parseColor("#1A000000"))
                strokeWidth = context.dpToPixels(0.5f)
            }
        }
    }

    private fun handleNameClick(onNameClick: (position: Int) -> Unit, view: View) {
        positionOrNull()?.let(onNameClick)
    }

    private fun handlePhotoClick(onPhotoClick: (position: Int) -> Unit, view: View) {
        positionOrNull()?.let(onPhotoClick)
    }

    /**
     * Consumer reviewers are checked first and get their own color whatever relationshipId holds.
     * Otherwise the id picks the color, e.g. 3 falls in 2..4, and any value outside 1..7 uses the
     * last color.
     */
    private fun relationshipColor(agentRecommendation: AgentRecommendation) = when {
        agentRecommendation.reviewerUserType?.equals("consumer", ignoreCase = true) == true -> Color.parseColor("#F3C2C2")
        agentRecommendation.relationshipId == 1 -> Color.parseColor("#C2E1D9")
        agentRecommendation.relationshipId in 2..4 -> Color.parseColor("#C3CFF3")
        agentRecommendation.relationshipId in 5..6 -> Color.parseColor("#FEE7C2")
        agentRecommendation.relationshipId == 7 -> Color.parseColor("#E8C3F6")
        else -> Color.parseColor("#C3CAE1")
    }

    /**
     * setOnClickListener makes a view clickable even when given null, so isClickable is cleared
     * afterwards. Dropping the background also removes a selectable background added by an earlier
     * bind.
     */
    private fun clearClickState(view: View) {
        view.apply {
            setOnClickListener(null)
            isClickable = false
            background = null
        }
    }

    private fun handleCardClick(onClick: (position: Int) -> Unit, view: View) {
        positionOrNull()?.let(onClick)
    }

    fun bind(item: DetailItems.AnAgentRecommendation) {
        val recommendation = item.agentRecommendation
        val resources = binding.root.resources

        // Team items show the reviewed agent's photo and name with no details line. Other items
        // show the reviewer, with officeName as details, or reviewerUserType when officeName is
        // null or empty.
        val (photo, name, details) = if (item.teamId != null) {
            Triple(recommendation.reviewedPhoto, recommendation.reviewedName, null)
        } else {
            Triple(
                recommendation.photo,
                recommendation.reviewerName,
                StringUtils.defaultIfEmpty(recommendation.officeName, recommendation.reviewerUserType),
            )
        }

        binding.photo.run {
            load(photo) {
                placeholder(com.melrerex.androidapp.R.drawable.agentPhotoPlaceholder)
                error(com.melrerex.androidapp.R.drawable.agentPhotoPlaceholder)
                fallback(com.melrerex.androidapp.R.drawable.agentPhotoPlaceholder)
            }
        }
        // Name and details are hidden when null or blank, so a missing field leaves no empty line.
        binding.nameText.apply {
            text = name
            setVisible(!name.isNullOrBlank())
        }
        binding.detailsText.apply {
            text = details
            setVisible(!details.isNullOrBlank())
        }
        // The cast relies on init having set a MaterialShapeDrawable as this background; only its
        // fill is replaced here.
        binding.relationshipLabel.run {
            (background as MaterialShapeDrawable).fillColor = ColorStateList.valueOf(relationshipColor(recommendation))
            text = recommendation.relationship
            setVisible(!recommendation.relationship.isNullOrBlank())
        }
        binding.recommenderText.apply {
            // Shows the reviewer name, or "N/A" when it is null or empty, next to the user type.
            // The line is visible only on team items.
            text = resources.getString(
                com.melrerex.androidapp.R.string.recommenderFormat,
                StringUtils.defaultIfEmpty(recommendation.reviewerName, "N/A"),
                recommendation.reviewerUserType,
            )
            setVisible(item.teamId != null)
        }
        // The list form passes the text through StringUtils.trimToEmpty only. The other form also applies
        // StringUtils.abbreviate with "…" and 150.
        if (item.forList) {
            binding.countText.text = resources.getString(com.melrerex.androidapp.R.string.reviewTextFormat, StringUtils.trimToEmpty(recommendation.reviewText))
        } else {
            // abbreviate caps the text at 150 characters, counting the "…": a 200-character review
            // becomes its first 149 characters plus "…".
            binding.countText.text = resources.getString(
                com.melrerex.androidapp.R.string.reviewTextFormat,
                StringUtils.abbreviate(StringUtils.trimToEmpty(recommendation.reviewText), "…", 150),
            )
        }
        binding.titleText.text = resources.getString(
            com.melrerex.androidapp.R.string.entryDateFormat,
            recommendation.entryDate?.format(dateFormatter),
        )
        // All three views are reset before either branch runs. A recycled holder that switches
        // between list and card items therefore keeps no stale listener or selectable background.
        clearClickState(binding.root)
        clearClickState(binding.photo)
        clearClickState(binding.nameText)
        // A card item is clickable as a whole. A list item makes only the photo and name
        // clickable, and only when agentKey or reviewedAgentKey is present; otherwise it takes no
        // taps.
        if (!item.forList) {
            binding.root.setOnClickListener(onCardClickListener)
            binding.root.applySelectableBackground()
        } else if (recommendation.agentKey != null || recommendation.reviewedAgentKey != null) {
            binding.photo.setOnClickListener(onPhotoClickListener)
            binding.photo.applySelectableBackground()
            binding.nameText.setOnClickListener(onNameClickListener)
            binding.nameText.applySelectableBackground()
        }
    }
}
