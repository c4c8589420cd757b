/*
 * Shows the consumer sign-in options as a list and turns a chosen option into either a pushed
 * screen or a provider login through ConsumerViewModel. The adapter calls back into this fragment
 * through ConsumerNavigator. The view model's items feed the adapter. Its state events open an
 * error dialog or a terms dialog, or finish the login. Its progress value shows or hides the
 * loader. Navigation casts parentFragment to LoginFragment, so this fragment must be hosted there.
 */
package com.melrerex.ui.login.consumer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.auth0.android.result.Credentials
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import app.ui.binding.CreateAccountDialogBinding
import com.melrerex.androidapp.databinding.LoginFragmentConsumerBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.login.LoginHelper
import dev.chrisbanes.insetter.applyInsetter

class ConsumerFragment : ConsumerTabFragment(R.layout.login_fragment_consumer), ConsumerNavigator {
    private val viewModel by viewModels<ConsumerViewModel>()
    private val binding by fragmentViewBinding(LoginFragmentConsumerBinding::bind)
    /**
     * Created in onViewCreated and cleared in onDestroyView, so the adapter, which holds this
     * fragment, lives no longer than the view.
     */
    private var adapter: ConsumerItemAdapter? = null

    private fun signInWithProvider(tag: String) {
        viewModel.login(requireActivity(), tag)
    }

    private fun showConfirmDialog(credentials: Credentials) {
        val dialogBinding = CreateAccountDialogBinding.inflate(layoutInflater)
        LoginHelper.setupNoticeLinks(this, dialogBinding.noticeLabel)
        MaterialAlertDialogBuilder(requireActivity())
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.i_agree) { _, _ -> viewModel.signInWith(credentials, true) }
            .setNegativeButton(R.string.i_disagree, null)
            .show()
    }

    override fun onTagSelected(tag: String) {
        // An empty tag stands for the email option. Any other tag is passed on as a provider
        // login.
        if (tag.isEmpty()) {
            (parentFragment as LoginFragment).pushFragment(ConsumerEmailFragment())
        } else {
            signInWithProvider(tag)
        }
    }

    override fun onSignUpSelected() {
        (parentFragment as LoginFragment).pushFragment(CreateAccountFragment())
    }

    companion object {
        private const val ARG_FOR_ABA = "FOR_ABA"

        /**
         * forAba defaults to false and is stored in the arguments under ARG_FOR_ABA.
         */
        fun newInstance(forAba: Boolean = false) = ConsumerFragment().apply {
            arguments = bundleOf(ARG_FOR_ABA to forAba)
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the list for the navigation bar and the keyboard, so the last rows stay reachable.
        binding.recyclerView.applyInsetter { type(navigationBars = true, ime = true) { padding() } }
        adapter = ConsumerItemAdapter(this)
        binding.recyclerView.adapter = adapter

        viewModel.items.observe(viewLifecycleOwner) { items -> adapter?.submitList(items) }
        viewModel.state.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Nothing to handle and nothing to reset
                ConsumerEmailEvent.Idle -> return@observe
                is ConsumerEmailEvent.ShowErrorToast -> {
                    // Falls back to the generic error text when no message can be taken from the
                    // error.
                    val message = AppHelpers.getErrorMessage(
                        event.error,
                        getString(R.string.error_generic)
                    )
                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, null)
                        .show()
                }

                is ConsumerEmailEvent.ShowTosDialog -> {
                    showConfirmDialog(event.credentials)
                }

                ConsumerEmailEvent.NavigateNext -> {
                    ViewUtils.hideKeyboard(requireActivity().findViewById(android.R.id.content))
                    (parentFragment as LoginFragment).finishOnSuccess()
                }
            }
            // Resetting after each handled event keeps LiveData from redelivering it to a new
            // observer, such as after view recreation, which would show the dialog or navigate
            // again.
            viewModel.resetState()
        }
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            if (progress == 0) {
                dismissLoader()
            } else {
                showLoader(getString(progress!!))
            }
        }
    }
}
