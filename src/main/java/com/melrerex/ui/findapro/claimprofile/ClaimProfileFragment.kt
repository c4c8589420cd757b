/*
 * Shows the claim-profile screen in one of two layouts, chosen by whether an agent name was passed
 * through the arguments that the companion's create builds. A non-blank name shows that agent's
 * photo and name with a sign-in row. Otherwise it shows a generic label, and the sign-in row
 * appears only when no user session exists. The search field and button send the trimmed text to
 * the view model. The fragment observes the view model's state and progress, turns each non-Idle
 * state into a toast or a pushed web view, and then calls reset. Window insets move the toolbar
 * below the status bar and pad the scroll content above the navigation bar.
 */
package com.melrerex.ui.findapro.claimprofile

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FindAProFragmentClaimProfileBinding
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.setLightStatusBar
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.login.LoginScreen
import com.melrerex.ui.web_view.WebViewFragment

class ClaimProfileFragment : ClaimProfileBaseFragment(R.layout.find_a_pro_fragment_claim_profile), ActionModeListener {
    private val viewModel by viewModels<ClaimProfileViewModel>()
    private val binding by fragmentViewBinding(FindAProFragmentClaimProfileBinding::bind)

    /**
     * Read once in onCreate from the arguments. A null or blank value selects the generic layout
     * in onViewCreated and the login route in onSignInClick.
     */
    private var agentName: String? = null
    /**
     * May be null. Coil then shows the fallback placeholder, and a load failure shows the error
     * placeholder.
     */
    private var agentPhoto: Uri? = null

    override fun isActionModeDismissible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle is set; create always sets one, even when both
        // values are null.
        agentName = requireArguments().getString(AGENT_NAME_KEY)
        agentPhoto = requireArguments().getParcelable(AGENT_PHOTO_KEY)
    }

    override fun onPause() {
        super.onPause()
        // Undoes the dark status bar set in onResume, so the next screen starts with light status
        // bar content.
        setLightStatusBar(isLight = true)
    }

    override fun onResume() {
        super.onResume()
        setLightStatusBar(isLight = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets arrive after layout and again on each change, so margins and padding are
        // recomputed each time.
        view.setOnApplyWindowInsetsListener { v, insets -> applyWindowInsets(v, insets) }
        binding.toolbar.setNavigationOnClickListener(::onToolbarNavigationClick)
        // The named-agent layout always shows the sign-in row and divider; the login state is
        // checked only in the else branch.
        if (!agentName.isNullOrBlank()) {
            binding.texasRealtorLabel.setVisible(false)

            binding.agentPhoto.apply {
                val request = ImageRequest.Builder(context)
                        .data(agentPhoto)
                        .target(binding.agentPhoto)
                        .placeholder(R.drawable.epoxy_profile_placeholder)
                        .error(R.drawable.epoxy_profile_placeholder)
                        .fallback(R.drawable.epoxy_profile_placeholder)
                        .build()
                Coil.imageLoader(context).enqueue(request)
                setVisible(true)
            }

            binding.agentName.apply {
                setVisible(true)
                text = agentName
            }
            binding.signInLayout.setVisible(true)
            binding.headerText.text = getString(R.string.claim_profile_description_one_line)
            binding.signInDivider.setVisible(true)

        } else {
            binding.texasRealtorLabel.setVisible(true)
            binding.agentPhoto.setVisible(false)
            binding.agentName.setVisible(false)
            // The row and divider hide together once a session exists, so a signed-in user sees
            // neither.
            binding.signInLayout.setVisible(!UserSession.isLoggedIn())
            binding.headerText.text = getString(R.string.claim_profile_description)
            binding.signInDivider.setVisible(!UserSession.isLoggedIn())
        }
        binding.inputField.setOnEditorActionListener(::onSearchEditorAction)
        binding.secondaryButton.setOnClickListener(::onSearchClick)
        binding.signInLayout.setOnClickListener(::onSignInClick)
        binding.firstItem.apply {
            image.setImageResource(R.drawable.badge_claimprofile_restrictions);
            title.text = getString(R.string.claim_profile_renewals);
            subtitle.text = getString(R.string.claim_profile_realtor_portal_update);
        }
        binding.secondItem.apply {
            image.setImageResource(R.drawable.badge_claimprofile_touch);
            title.text = getString(R.string.claim_profile_touches);
            subtitle.text = getString(R.string.claim_profile_manage_contact_info);
        }
        binding.thirdItem.apply {
            image.setImageResource(R.drawable.badge_claimprofile_discovery);
            title.text = getString(R.string.claim_profile_discoveries);
            subtitle.text = getString(R.string.claim_profile_discoveries_subtitle);
        }
        binding.fourthItem.apply {
            image.setImageResource(R.drawable.badge_claimprofile_profilephoto);
            title.text = getString(R.string.claim_profile_custom_profile);
            subtitle.text = getString(R.string.claim_profile_upload_profile_photo_for_woo_factor);
        }
        binding.primaryButton.setOnClickListener(::onLearnMoreClick)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and delivers
        // the current state again when a new view is created.
        viewModel.state.observe(viewLifecycleOwner, ::onClaimStateChanged)
        viewModel.progressVisibility.observe(viewLifecycleOwner) { progressRes ->
            // 0 hides the loader, any other value is the message resource to show
            if (progressRes == 0) dismissLoader() else showLoader(getString(progressRes!!))
        }
    }

    /**
     * Takes only the system bar insets. For a 24 px top inset and a 48 px bottom inset, the
     * toolbar gets a 24 px top margin and the scroll layout gets 48 px bottom padding. The other
     * margins and padding keep their values.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        val toolbar = binding.toolbar
        val toolbarLayoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
        toolbarLayoutParams.setMargins(
            toolbarLayoutParams.leftMargin,
            insets.top,
            toolbarLayoutParams.rightMargin,
            toolbarLayoutParams.bottomMargin
        )
        // Assigning the layout params again makes the toolbar request a new layout with the
        // changed margin.
        toolbar.layoutParams = toolbarLayoutParams

        val scrollViewLayout = binding.scrollViewLayout
        scrollViewLayout.setPadding(
            scrollViewLayout.paddingLeft, scrollViewLayout.paddingTop,
            scrollViewLayout.paddingRight, insets.bottom
        )
        // Returns the insets unconsumed, so child views still receive them.
        return windowInsets
    }

    private fun onToolbarNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Done on the keyboard goes through the button's click handler, so the keyboard and the
        // button share one search path. Returning false leaves other actions to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.secondaryButton.callOnClick()
            return true
        }
        return false
    }

    private fun onSearchClick(view: View) {
        binding.inputField.hideKeyboard()
        // Surrounding spaces are trimmed, so "  Smith " is sent as "Smith". A length rule is left
        // to the view model, which reports a TooShort state.
        viewModel.search(binding.inputField.text.toString().trim())
    }

    private fun onSignInClick(view: View) {
        if (!agentName.isNullOrBlank()) {
            // Pushes a new instance built with no name or photo, which opens in the generic
            // layout.
            requireTabContainer().pushFragment(create())
        } else {
            requireTabContainer().navigateTo(
                LoginFragment.newInstance(LoginScreen.REALTOR),
                backStackName = "LOGIN_BACK_STACK_NAME"
            )
        }
    }

    private fun onLearnMoreClick(view: View) {
        requireTabContainer().pushFragment(
            WebViewFragment.newInstanceWithUrl(
                title = getString(R.string.claim_profile_learn_more),
                url = "https://www.listings.example/realestatepro/claimprofile/?appview=1&name=Welcome"
            )
        )
    }

    /**
     * Idle returns early, so reset is skipped for it. Every other state shows its result once and
     * then calls reset.
     */
    private fun onClaimStateChanged(state: ClaimProfileState) {
        when (state) {
            ClaimProfileState.Idle -> return
            ClaimProfileState.TooShort -> {
                Toast.makeText(requireContext(), R.string.claim_profile_search_text_too_short, Toast.LENGTH_SHORT).show()
            }
            is ClaimProfileState.OnSucceeded -> {
                requireTabContainer().pushFragment(
                    WebViewFragment.newInstanceWithUrl(
                        title = getString(R.string.claim_profile_title),
                        url = state.urlString))
            }
            is ClaimProfileState.ShowErrorToast -> {
                // The screen's own error string is passed to AppHelpers.getErrorMessage alongside
                // the error.
                val errorMessage: CharSequence = AppHelpers.getErrorMessage(state.error, getString(R.string.claim_profile_error))
                Toast.makeText(requireActivity(), errorMessage, Toast.LENGTH_LONG)
                    .show()
            }
        }
        viewModel.reset()
    }

    companion object FACTORY {
        /**
         * The keys are private, so arguments can only be set through create.
         */
        private const val AGENT_NAME_KEY = "AGENT_NAME"
        private const val AGENT_PHOTO_KEY = "AGENT_PHOTO"

        const val BACK_STACK_NAME = "CLAIM_PROFILE_BACK_STACK_NAME"

        /**
         * Both parameters default to null, and bundleOf stores the nulls. Calling create() with no
         * values therefore yields the generic layout.
         */
        @JvmStatic
        fun create(
            agentName: String? = null,
            agentPhoto: Uri? = null
        ) = ClaimProfileFragment().apply {
            arguments = bundleOf(
                AGENT_NAME_KEY to agentName,
                AGENT_PHOTO_KEY to agentPhoto
            )
        }
    }
}
