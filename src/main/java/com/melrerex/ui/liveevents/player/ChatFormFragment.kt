/*
 * onViewCreated prefills the three inputs from EmailFormRepository, and the button saves the typed
 * values back before asking ChatFormViewModel to sign up. Two LiveData streams from the view model
 * drive the loader and the one-off effects. The player model reaches the view model through the
 * fragment arguments written by newInstance.
 */
package com.melrerex.ui.liveevents.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melrerex.API.models.EmailFormData
import com.melrerex.Utils.getErrorMessage
import com.melrerex.androidapp.databinding.LiveEventsFragmentChatFormBinding
import com.melrerex.data.EmailFormRepository
import javax.inject.Inject

/**
 * The bottom sheet that signs the viewer up for a live event's chat. The form starts from the
 * contact details the user last entered; a successful sign-up stores them again, tells the player
 * through the CHAT_FORM_REQUEST_KEY result and closes the sheet.
 */
class ChatFormFragment : LiveEventPlayerFragmentBase() {

    /**
     * This is read in onViewCreated, so it must be injected by then; reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var emailFormDataRepository: EmailFormRepository

    private val viewModel by viewModels<ChatFormViewModel>()

    private var binding: LiveEventsFragmentChatFormBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = LiveEventsFragmentChatFormBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is non-null here because onCreateView has just set it, and the click
        // listener captures this local rather than the field.
        val binding = binding!!
        val form = emailFormDataRepository.getEmailForm()
        binding.firstNameInput.setText(form.firstName)
        binding.lastNameInput.setText(form.lastName)
        binding.emailInput.setText(form.email)

        binding.signUpButton.setOnClickListener {
            val firstName = binding.firstNameInput.text?.toString().orEmpty()
            val lastName = binding.lastNameInput.text?.toString().orEmpty()
            val email = binding.emailInput.text?.toString().orEmpty()
            // The form is stored before the request, so the typed details are kept even if sign-up
            // fails; the phone is carried over unchanged from the stored form.
            emailFormDataRepository.setEmailForm(EmailFormData(firstName, lastName, email, form.phone))
            viewModel.signUp(firstName, lastName, email)
        }

        // The pending value is the loader's message resource; 0 means nothing is running.
        viewModel.loaderMessageLiveData.observe(viewLifecycleOwner) { messageResId ->
            if (messageResId == 0) dismissLoader() else showLoader(getString(messageResId))
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                // NoEffect returns early and skips setIdle below.
                LiveEventPlayerEffect.NoEffect -> return@observe
                LiveEventPlayerEffect.Exit -> {
                    // The empty result goes to the manager that hosts this sheet, so a listener
                    // registered there for the key is notified.
                    parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle())
                    dismiss()
                }
                is LiveEventPlayerEffect.ShowErrorToast -> Toast.makeText(
                    requireContext(),
                    getErrorMessage(effect.error, getString(effect.defaultMessageResId)),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            // Resetting to idle keeps LiveData from redelivering the same toast or exit when the
            // view is recreated.
            viewModel.setIdle()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view be collected while the fragment lives on.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val REQUEST_KEY = "CHAT_FORM_REQUEST_KEY"

        fun newInstance(model: LiveEventPlayerModel): ChatFormFragment = ChatFormFragment().apply {
            // The key is ChatFormViewModel's constant, so the view model and this factory agree on
            // where the model is stored.
            arguments = bundleOf(ChatFormViewModel.EXTRA_PLAYER_MODEL to model)
        }
    }
}
