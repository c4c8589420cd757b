/*
 * Shows a screen with three cards, each offering one way to edit listings. One card pushes a
 * listing chooser onto the tab container. One opens a separate installed app, or its store page
 * when that app cannot be launched. One asks the view model for an edit link. The fragment
 * observes two view model streams: a one-shot effect that it handles and then resets, and a
 * progress value that shows or hides a loader.
 */
package com.melrerex.ui.mls.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ActionPanelBinding
import com.melrerex.androidapp.databinding.EditListingsOptionsFragmentBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditListingsOptionsFragment :
    EditListingsOptionsHiltFragmentBase(R.layout.edit_listings_options_fragment),
    ActionModeListener {
    private val viewModel by viewModels<EditListingsOptionsViewModel>()

    private val binding by fragmentViewBinding(EditListingsOptionsFragmentBinding::bind)

    /**
     * Tells the action mode host that this screen cannot be dismissed as an action mode.
     */
    override fun isActionModeDismissible(): Boolean {
        return false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Moves the toolbar below the status bar by setting its top margin to the system bar inset
        // while keeping its other margins. The original insets are returned unconsumed, so other
        // views still receive them.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val inset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
            val toolbarInsets = inset.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(leftMargin, toolbarInsets.top, rightMargin, bottomMargin)
            }
            windowInsets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Local helper shared by the three cards. The main text goes to textTwo and the secondary
        // text to textOne, and each card's listener runs only when its button is clicked.
        fun ActionPanelBinding.bindCard(
            mainText: Int,
            secondaryText: Int,
            buttonText: Int,
            listener: Runnable,
        ) {
            textTwo.setText(mainText)
            textOne.setText(secondaryText)
            actionButton.setText(buttonText)
            actionButton.setOnClickListener { listener.run() }
        }

        binding.quickEditCard.bindCard(
            R.string.edit_listings_options_quick_edit_title,
            R.string.edit_listings_options_quick_edit_description,
            R.string.edit_listings_options_quick_edit_button,
        ) {
            requireTabContainer()
                .pushFragment(ChooseListingFragment())
        }

        binding.mediaUploaderCard.bindCard(
            R.string.edit_listings_options_media_uploader_title,
            R.string.edit_listings_options_media_uploader_description,
            R.string.edit_listings_options_media_uploader_button,
        ) {
            val context = requireContext()
            val packageName = "com.melrerex.media_uploader"
            // getLaunchIntentForPackage returns null when no launchable activity exists for the
            // package, so the elvis falls through to the store listing.
            context.packageManager.getLaunchIntentForPackage(packageName)?.let {
                startActivity(it)
            } ?: AppHelpers.openPlayStoreListing(context, packageName)
        }

        binding.matrixCard.bindCard(
            R.string.edit_listings_options_matrix_title,
            R.string.edit_listings_options_matrix_description,
            R.string.edit_listings_options_matrix_button,
        ) {
            // The link is not returned here; the outcome arrives through the state observer below.
            viewModel.requestEditLink()
        }

        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                // Dismiss returns early, so resetState is not called for it.
                ChooseListingEffect.Dismiss -> return@observe
                is ChooseListingEffect.ShowErrorToast ->
                    Toast.makeText(
                        requireContext(),
                        AppHelpers.getErrorMessage(it.error, getString(it.defaultMessageResId)),
                        Toast.LENGTH_SHORT,
                    ).show()

                is ChooseListingEffect.OpenWebPage -> startActivity(Intent(Intent.ACTION_VIEW, it.url))
            }
            // Clearing the handled effect stops LiveData from delivering it again when the view is
            // recreated and the observer re-attaches.
            viewModel.resetState()
        }

        viewModel.progress.observe(viewLifecycleOwner) {
            // Progress holds a string resource id. Zero means no work is running, and any other id
            // becomes the loader text.
            if (it != 0) {
                showLoader(getString(it!!))
            } else {
                dismissLoader() // Hide loader when no progress
            }
        }
    }
}
