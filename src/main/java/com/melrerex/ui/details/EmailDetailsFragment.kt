/*
 * Shows an email form addressed to one target held by the view model, which is an agent, a broker,
 * a team, or a listing together with its agent. onViewCreated sets window insets and the toolbar,
 * hides every header view, and then shows only the sections that match the target's subtype. The
 * send menu item passes the trimmed form fields to the view model. Two view model LiveData streams
 * then drive the screen: the state stream triggers toasts, an error dialog or navigating back, and
 * the message stream shows or hides a loader.
 */
package com.melrerex.ui.details

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.hideKeyboard
import com.melrerex.isVisible
import com.melrerex.ui.RatingIconResolver
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.androidapp.databinding.DetailsFragmentEmailBinding
import com.melrerex.androidapp.R

class EmailDetailsFragment() : AbstractHiltFragment(R.layout.details_fragment_email), ActionModeListener {

    private val binding: DetailsFragmentEmailBinding by fragmentViewBinding(DetailsFragmentEmailBinding::bind)

    private val viewModel by viewModels<EmailViewModel>()

    /**
     * Runs only from the send menu item. The arguments are positional (address, city, phone, note,
     * email), so reordering them would pass values into the wrong parameters of submitEmail.
     * Trimming turns input that is only whitespace into an empty string before it reaches the view
     * model.
     */
    private fun submitForm() {
        hideKeyboard(binding.emailInput)
        viewModel.submitEmail(
            binding.addressInput.text.toString().trim(),
            binding.cityInput.text.toString().trim(),
            binding.phoneInput.text.toString().trim(),
            binding.noteInput.text.toString().trim(),
            binding.emailInput.text.toString().trim()
        )
    }


    /**
     * Shared by Agent and Listing targets. The photo uses one placeholder for loading, for a load
     * error and for a null Uri (fallback), so the view always shows an image. The name is hidden
     * when blank, and the stars row is hidden unless the rating is above zero; for example, 0f
     * hides the stars and 4.5f shows them.
     */
    private fun bindAgentInfo(
        photoUrl: Uri?,
        name: String,
        isPlatinum: Boolean,
        rating: Float,
        brokerName: String?
    ) {
        binding.agentPhoto.load(photoUrl) {
            placeholder(R.drawable.agent_photo_placeholder)
            error(R.drawable.agent_photo_placeholder)
            fallback(R.drawable.agent_photo_placeholder)
        }
        binding.agentPhoto.isVisible = true

        binding.agentNameText.text = name
        binding.agentNameText.isVisible = name.isNotBlank()

        binding.agentPresentedByLabel.isVisible = true
        binding.agentPlatinumFlag.isVisible = isPlatinum
        binding.agentStarsLayout.isVisible = rating > 0f
        // Each of the five icons gets the same rating with its own position from 1 to 5, and
        // RatingIconResolver picks the drawable for that position.
        binding.iconOne.setImageResource(RatingIconResolver.getStarIcon(rating, 1))
        binding.iconTwo.setImageResource(RatingIconResolver.getStarIcon(rating, 2))
        binding.iconThree.setImageResource(RatingIconResolver.getStarIcon(rating, 3))
        binding.iconFour.setImageResource(RatingIconResolver.getStarIcon(rating, 4))
        binding.iconFive.setImageResource(RatingIconResolver.getStarIcon(rating, 5))

        // brokerName is nullable, so the text may be set to null. The view is hidden in that case
        // and when the name is blank.
        binding.agentBrokerNameText.text = brokerName
        binding.agentBrokerNameText.isVisible = !brokerName.isNullOrBlank()
        binding.agentDivider.isVisible = true
    }

    private fun bindAgent(target: EmailTarget.Agent) {
        bindAgentInfo(
            photoUrl = target.agentPhoto,
            name = target.agentName,
            isPlatinum = target.isPlatinum,
            rating = target.rating,
            brokerName = target.brokerName
        )
    }

    /**
     * Matches bindAgent field for field, because Listing and Agent are separate types that both
     * carry agent data.
     */
    private fun bindListingAgent(target: EmailTarget.Listing) {
        bindAgentInfo(
            photoUrl = target.agentPhoto,
            name = target.agentName,
            isPlatinum = target.isPlatinum,
            rating = target.rating,
            brokerName = target.brokerName
        )
    }

    private fun bindBroker(target: EmailTarget.Broker) {
        binding.brokerLogo.load(target.brokerLogo) {
            placeholder(R.drawable.broker_logo_placeholder)
            error(R.drawable.broker_logo_placeholder)
            fallback(R.drawable.broker_logo_placeholder)
        }
        binding.brokerLogo.isVisible = true

        binding.brokerNameText.text = target.brokerName
        binding.brokerNameText.isVisible = true
        binding.brokerDivider.isVisible = true
    }

    private fun bindListing(target: EmailTarget.Listing) {
        binding.listingPhoto.load(target.listingPhoto) {
            placeholder(R.drawable.listing_photo_placeholder)
            error(R.drawable.listing_photo_placeholder)
            fallback(R.drawable.listing_photo_placeholder)
        }
        binding.listingPhoto.isVisible = true

        binding.listingAddress.text = target.address
        binding.listingAddress.isVisible = true

        // Price and square footage fill the two placeholders of the listing_details_format string
        // resource, in that order.
        binding.listingDetails.text = getString(
            R.string.listing_details_format,
            target.price,
            target.sqFt
        )
        binding.listingDetails.isVisible = true
        binding.listingDivider.isVisible = true
    }


    /**
     * Reuses the broker logo and name views, so a team fills the same header slot as a broker,
     * with the same placeholder image.
     */
    private fun bindTeam(target: EmailTarget.Team) {
        binding.brokerLogo.load(target.teamLogo) {
            placeholder(R.drawable.broker_logo_placeholder)
            error(R.drawable.broker_logo_placeholder)
            fallback(R.drawable.broker_logo_placeholder)
        }
        binding.brokerLogo.isVisible = true

        binding.brokerNameText.text = target.teamName
        binding.brokerNameText.isVisible = true
        binding.brokerDivider.isVisible = true
    }

    override fun isActionModeDismissible(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            // Pad the app bar below the system bars and the form above the system bars and keyboard
            val statusBarInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.ime())

            binding.appBarLayout.updatePadding(
                top = statusBarInsets.top
            )

            // The bottom padding is the larger of the system bar and IME insets. For example, 48px
            // and 300px give 300px, which keeps the form above the keyboard.
            binding.constraintLayout.updatePadding(
                bottom = maxOf(statusBarInsets.bottom, imeInsets.bottom)
            )

            windowInsets
        }

        binding.toolbar.setTitle(viewModel.target.category)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.toolbar.inflateMenu(R.menu.email_menu)
        // Only action_send is handled. Returning true consumes the click, and any other item
        // returns false and is left to other handlers.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_send -> {
                    submitForm()
                    true
                }

                else -> false
            }
        }

        // Every header view is hidden first because each bind method only turns its own views on.
        // After this, only the sections chosen by the when below are visible.
        binding.listingPhoto.isVisible = false
        binding.listingAddress.isVisible = false
        binding.listingDetails.isVisible = false
        binding.listingDivider.isVisible = false

        binding.agentPhoto.isVisible = false
        binding.agentNameText.isVisible = false
        binding.agentPresentedByLabel.isVisible = false
        binding.agentPlatinumFlag.isVisible = false
        binding.agentStarsLayout.isVisible = false
        binding.agentBrokerNameText.isVisible = false
        binding.agentDivider.isVisible = false

        binding.brokerLogo.isVisible = false
        binding.brokerNameText.isVisible = false
        binding.brokerDivider.isVisible = false

        // A Listing target fills two sections, the listing itself and its agent. Every other
        // subtype fills exactly one section.
        when (val target = viewModel.target) {
            is EmailTarget.Agent -> bindAgent(target)
            is EmailTarget.Broker -> bindBroker(target)
            is EmailTarget.Team -> bindTeam(target)
            is EmailTarget.Listing -> {
                bindListing(target)
                bindListingAgent(target)
            }
        }

        // Prefill runs only on first creation, so text restored after a configuration change is
        // not overwritten by prefilled data.
        if (savedInstanceState == null) {
            binding.apply {
                viewModel.getPrefilledFormData().apply {
                    addressInput.setText(firstName)
                    cityInput.setText(lastName)
                    phoneInput.setText(email)
                    noteInput.setText(phone)
                }
            }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Refresh returns from the lambda early, so resetState below is skipped for it.
                // Every other branch falls through to the reset.
                DetailsEffect.Refresh -> return@observe
                // Confirms success with a toast and then leaves the screen through the same back
                // dispatcher that the toolbar's navigation icon uses.
                DetailsEffect.Dismiss -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.message_sent_success,
                        Toast.LENGTH_SHORT
                    ).show()

                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is DetailsEffect.ShowValidationErrorDialog -> {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.error_dialog_title)
                        .setMessage(state.messageResId)
                        .setPositiveButton(R.string.dialog_ok_btn, null)
                        .show()
                }

                is DetailsEffect.ShowErrorToast -> {
                    // The error and a default string are passed to AppHelpers.getErrorMessage,
                    // which chooses the text to show. The default comes from the effect's
                    // defaultMessageResId.
                    val message = AppHelpers.getErrorMessage(
                        state.error,
                        getString(state.defaultMessageResId)
                    )

                    Toast.makeText(
                        requireContext(),
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Resetting after handling keeps a one-shot effect such as Dismiss from being handled
            // again when the observer re-subscribes, for example after the view is recreated.
            viewModel.resetState()
        }

        // The message is a nullable string resource id. A non-zero id shows the loader with that
        // text, while null or 0 hides it.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            if (message != null && message != 0) {
                showLoader(getString(message))
                return@observe
            }
            dismissLoader()
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(emailTarget: EmailTarget): EmailDetailsFragment {
            val fragment = EmailDetailsFragment()
            // The target is stored under the key "TARGET". bundleOf throws
            // IllegalArgumentException for value types a Bundle cannot hold, so EmailTarget must
            // be a type a Bundle accepts, such as Parcelable or Serializable.
            fragment.arguments = bundleOf("TARGET" to emailTarget)
            return fragment
        }
    }

}
