/*
 * Shows one form's details in a fully expanded bottom sheet and lets the user open, download,
 * share or save/unsave it. The view model supplies three LiveData streams: details fill the
 * labels, one-shot state events drive shares, toasts and result updates, and progress shows or
 * hides the loader. Each save toggle and the close button post the current form and saved flag
 * back under REQUEST_KEY.
 */
package com.melrerex.ui.mls.forms

import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.Form
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.mls.forms.CommonConfig.Dismiss
import com.melrerex.ui.mls.forms.CommonConfig.OnFormSaved
import com.melrerex.ui.mls.forms.CommonConfig.OnFormUnsaved
import com.melrerex.ui.mls.forms.CommonConfig.SharePdf
import com.melrerex.ui.mls.forms.CommonConfig.ShowErrorToast
import com.melrerex.ui.pdf_viewer.PdfViewerFragment
import app.ui.binding.ProductDetailBinding
import timber.log.Timber

class FormDetailsFragment : HiltFormsSupportFragment() {

    companion object {

        const val REQUEST_KEY = "FORM_DETAILS_REQUEST_KEY"
        const val PARAM_FORM = "FORM_DETAILS_PARAM_FORM"
        const val PARAM_IS_SAVED = "FORM_DETAILS_PARAM_IS_SAVED"

        /**
         * Stores the arguments under the keys "FORM" and "IS_SAVED"; the code that reads them is
         * not in this class.
         */
        fun newInstance(form: Form, isSaved: Boolean) =
            FormDetailsFragment().apply {
                arguments = bundleOf("FORM" to form, "IS_SAVED" to isSaved)
            }
    }

    private val viewModel: FormDetailsViewModel by viewModels()

    private var _binding: ProductDetailBinding? = null
    /**
     * Throws if used outside the onCreateView–onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    /**
     * Asks the system DownloadManager to fetch the form's URL with a visible notification that
     * stays after completion. The title is the form name plus ".pdf", so "Lease" becomes
     * "Lease.pdf".
     */
    private fun enqueueDownload() {
        val downloadManager = requireActivity()
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = viewModel.getDetails().value?.form?.formUrl
        val request = DownloadManager.Request(uri).apply {
            setTitle("%s.pdf".format(viewModel.getDetails().value?.form?.formName))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }
        downloadManager.enqueue(request)
    }

    /**
     * Posts the view model's current form and saved flag to whichever fragment listens for
     * REQUEST_KEY.
     */
    private fun sendResult() {
        val result = bundleOf(
            PARAM_FORM to viewModel.getForm(),
            PARAM_IS_SAVED to viewModel.isSaved(),
        )
        setFragmentResult(REQUEST_KEY, result)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the sheet is shown, when the material bottom-sheet container exists. Setting
        // skipCollapsed means dragging down dismisses the sheet instead of stopping at the peek
        // height.
        dialog.setOnShowListener { di ->
            val bottomSheet = (di as BottomSheetDialog)
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconImage.setOnClickListener {
            // Calling dismiss() after the fragment manager has saved its state would throw
            // IllegalStateException, so the click is ignored.
            if (parentFragmentManager.isStateSaved) {
                Timber.w("Ignoring onCloseButtonClick(): FragmentManager has already saved its state")
                return@setOnClickListener
            }
            sendResult()
            dismiss()
        }

        binding.bottomDivider.setOnClickListener {
            // Does nothing until details have loaded; otherwise the PDF viewer is pushed onto the
            // current tab's back stack.
            viewModel.getDetails().value?.form?.let { form ->
                val fragment = PdfViewerFragment.create(
                    title = form.formName,
                    url = form.formUrl,
                )
                requireTabContainer().addFragmentToStack(fragment)
            }
        }

        binding.secondaryButton.setOnClickListener { viewModel.toggleSave() }
        binding.primaryButton.setOnClickListener { enqueueDownload() }
        binding.tertiaryButton.setOnClickListener { viewModel.shareUrl() }

        viewModel.getDetails().observe(viewLifecycleOwner) { details ->
            binding.priceText.setText(details.form.formName)
            binding.noteText.setText(details.form.formNumber)
            binding.subtitleText.setText(details.form.category)
            binding.totalText.setText(details.form.subCategory)

            // Re-evaluated on every details emission, so the label follows the stored saved flag.
            binding.secondaryButton.setText(
                if (details.isSaved) {
                    com.melrerex.androidapp.R.string.savedLabel
                } else {
                    com.melrerex.androidapp.R.string.saveLabel
                }
            )
        }

        viewModel.getState().observe(viewLifecycleOwner) { event ->
            when {
                // Returning from the lambda here also skips resetState below, so only the other
                // events are reset after handling.
                event == Dismiss -> return@observe
                event is SharePdf -> {
                    val shareIntent = Intent()
                        .setAction(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, getString(com.melrerex.androidapp.R.string.shareFormTitle))
                        .putExtra(Intent.EXTRA_TEXT, "%s\n\n%s".format(event.title, event.urlString))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    requireActivity().startActivity(Intent.createChooser(shareIntent, getString(com.melrerex.androidapp.R.string.shareFormTitle)))
                }

                event is OnFormSaved -> {
                    binding.secondaryButton.setText(com.melrerex.androidapp.R.string.savedLabel)
                    Toast.makeText(requireContext(), event.urlString, Toast.LENGTH_SHORT).show()
                    // Reports the new saved state right away, so the listener is updated without
                    // waiting for the sheet to close.
                    sendResult()
                }

                event is OnFormUnsaved -> {
                    binding.secondaryButton.setText(com.melrerex.androidapp.R.string.saveLabel)
                    Toast.makeText(requireContext(), event.urlString, Toast.LENGTH_SHORT).show()
                    sendResult()
                }

                event is ShowErrorToast -> {
                    val fallbackMessage = getString(event.defaultMessageResId)
                    // The fallback resource text is used when AppHelpers finds no message in the
                    // error.
                    val errorMessage = AppHelpers.getErrorMessage(event.error, fallbackMessage)

                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
                }
            }

            // Clears the handled event so it is not acted on a second time.
            viewModel.resetState()
        }

        viewModel.getProgress().observe(viewLifecycleOwner) { progress ->
            if (progress == 0) {
                dismissLoader()
            } else {
                showLoader(getString(progress!!))
            }
        }
    }
}
