package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import coil.Coil
import coil.request.ImageRequest
import coil.size.Dimension
import coil.util.CoilUtils
import com.melrerex.API.models.TeamDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.setVisible
import com.melrerex.androidapp.databinding.ProfileHeaderBinding

class TeamDetailsViewHolder(
    private val binding: ProfileHeaderBinding,
    onCallButtonClick: () -> Unit,
    onEmailButtonClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Set up click listeners for the call and email buttons
        binding.callButton.setOnClickListener { onCallButtonClick() }
        binding.emailButton.setOnClickListener { onEmailButtonClick() }
    }

    /**
     * Binds the [DetailItems.TeamHeader] data to the view.
     *
     * @param item The [DetailItems.TeamHeader] data to bind to the view.
     */
    fun bind(item: DetailItems.TeamHeader) {
        val teamDetails = item.teamDetails

        // Set the backdrop photo and logo for the team
        binding.background.setVisible(teamDetails.backdropPhoto != null)
        // The backdrop view is hidden when the photo is null, but the request is still enqueued.
        // Coil then shows the fallback drawable and replaces any earlier request on this recycled
        // view.
        val backdropBuilder = ImageRequest.Builder(binding.background.context)
            .data(teamDetails.backdropPhoto)
            .target(binding.background)
            .placeholder(R.drawable.teamBackdropPlaceholder)
            .error(R.drawable.teamBackdropPlaceholder)
            .fallback(R.drawable.teamBackdropPlaceholder)
        Coil.imageLoader(binding.background.context).enqueue(backdropBuilder.build())

        // Create a logo image request and enqueue it for loading
        val logoIconRequestBuilder = ImageRequest.Builder(binding.teamLogo.context)
            .data(teamDetails.logo ?: teamDetails.teamLeader?.bestPhoto)
            .target(binding.teamLogo)
            .size(Dimension.Undefined, Dimension(AppHelpers.dpToPx(80)))
            .listener(
                onStart = { binding.teamLogo.visibility = View.INVISIBLE },
                onCancel = { binding.teamLogo.visibility = View.INVISIBLE },
                onError = { _, _ -> binding.teamLogo.visibility = View.INVISIBLE },
                onSuccess = { _, _ -> binding.teamLogo.visibility = View.VISIBLE }
            )
        // The logo falls back to the team leader's best photo. It stays INVISIBLE, keeping its
        // layout space, until a load succeeds, and again after cancel or error.
        Coil.imageLoader(binding.teamLogo.context).enqueue(logoIconRequestBuilder.build())

        // Set the team name and contact buttons
        binding.titleText.text = teamDetails.name
        bindContactButtons(teamDetails)
    }

    /**
     * Disposes of the image request attached to the logo view.
     */
    fun clearLogo() {
        // Cancels any in-flight logo request so its listener cannot change the logo's visibility
        // later.
        CoilUtils.dispose(binding.teamLogo)
    }

    /**
     * Configures the visibility of the contact buttons based on the team's details.
     *
     * @param teamDetails The [TeamDetails] containing the team leader's contact information.
     */
    private fun bindContactButtons(teamDetails: TeamDetails) {
        // Shown only when the team leader has a non-blank phone. A null team leader hides the
        // button.
        binding.callButton.setVisible(teamDetails.teamLeader?.phone.isNullOrBlank().not())
        // The email button is always visible, whatever the team data holds.
        binding.emailButton.setVisible(true)
    }
}
