/*
 * Shows the details of one CMA held by CmaDetailsViewModel and turns taps into view-model calls or
 * navigation. Toolbar menu items and five action buttons each call the view model, open the PDF
 * viewer, or restart the new-CMA flow. Results come back as CmaEvent values on viewModel.state.
 * The observer shows a toast, navigates, copies or shares a URL, or reports a deletion through a
 * fragment result, and then calls resetState. A separate progress LiveData of string resource IDs
 * shows and hides the loader, and a new CMA also gets a short full-screen AutoDismissDialog.
 */
package com.melrerex.ui.cma

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.Cma
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaFragmentDetailsBinding
import com.melrerex.androidapp.databinding.TextRowBinding
import com.melrerex.disposeSafely
import com.melrerex.setVisible
import com.melrerex.ui.base.BaseDialogFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.cma.new_cma.CmaComparablesFragment
import com.melrerex.ui.cma.new_cma.NewCmaFragment
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.pdf_viewer.PdfViewerFragment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

class CmaDetailsFragment : HiltCmaFragment(R.layout.cma_fragment_details), ActionModeListener {
    private val binding by fragmentViewBinding(CmaFragmentDetailsBinding::bind)
    private val viewModel by viewModels<CmaDetailsViewModel>()

    /**
     * Formats the CMA date as a two-digit month and day and a four-digit year. Locale.US keeps the
     * digits and separators the same whatever the device locale is.
     */
    private val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

    override fun isActionModeDismissible(): Boolean = false

    private fun refreshCma() {
        viewModel.loadCmaCriteria()
    }

    /**
     * The copyToClipboard argument is the only difference between this and exitEditMode. The
     * toolbar's edit item makes the same call as exitEditMode.
     */
    private fun enterEditMode() {
        viewModel.loadShortUrl(copyToClipboard = true)
    }

    private fun exitEditMode() {
        viewModel.loadShortUrl(copyToClipboard = false)
    }

    private fun startOver() {
        // popBackStack throws IllegalStateException once the FragmentManager has saved its state,
        // so a late click is logged and dropped.
        if (parentFragmentManager.isStateSaved()) {
            Timber.i("Ignoring onStartOverButtonClick() call: FragmentManager has already saved its state")
            return
        }

        // Pops the entry named NEW_CMA_BACK_STACK_NAME and everything above it. It then pushes a
        // fresh NewCmaFragment under the same name, so a later Start Over can find it again. The
        // comparables screen opened on OpenCmaDetails uses this name too.
        parentFragmentManager.popBackStack("NEW_CMA_BACK_STACK_NAME", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        requireTabContainer().navigateTo(
            NewCmaFragment(),
            backStackName = "NEW_CMA_BACK_STACK_NAME"
        )
    }

    private fun openPdfViewer() {
        val cma = viewModel.cma
        val fileUrl = cma.fileUrl
        // Without a file URL there is nothing to open, so a long toast is shown and no fragment is
        // pushed.
        if (fileUrl == null) {
            Toast.makeText(requireContext(), getString(R.string.error_message_no_pdf_url), Toast.LENGTH_LONG).show()
            return
        }

        requireTabContainer().pushFragment(
            PdfViewerFragment.create(title = cma.title, url = fileUrl)
        )
    }

    /**
     * Yes runs viewModel.loadCmaDetails(). No passes a null listener, so the button only closes
     * the dialog.
     */
    private fun showDeleteConfirmation() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.confirm_delete_message)
            .setPositiveButton(R.string.action_yes) { _, _ ->
                viewModel.loadCmaDetails()
            }
            .setNegativeButton(R.string.action_no, null)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the app bar by the top system-bar inset and the button section by the bottom inset.
        // The insets are returned unconsumed so child views still receive them.
        binding.root.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v).getInsets(WindowInsetsCompat.Type.systemBars())
            binding.appBarLayout.updatePadding(top = insets.top)
            binding.buttonsSection.updatePadding(bottom = insets.bottom)
            windowInsets
        }

        binding.toolbar.apply {
            setTitle(R.string.cma_details_title)
            setNavigationOnClickListener {
                // Going through the dispatcher lets any registered back callbacks run, just as a
                // hardware back press would.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            inflateMenu(R.menu.cma_detail_menu)
            // Returning true marks the item as handled; any other ID returns false.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.mnu_edit -> {
                        viewModel.loadShortUrl(copyToClipboard = false)
                        true
                    }
                    R.id.mnu_delete -> {
                        showDeleteConfirmation()
                        true
                    }
                    else -> false
                }
            }
        }

        val cma = viewModel.cma
        binding.includedItem.run {
            detailText.text = cma.title
            titleText.text = cma.clientName
            // date is nullable, and a null date leaves the subtitle empty.
            subtitleText.text = cma.date?.format(dateFormat)
            imageView.setVisible(false)
        }

        binding.fifthAction.root.run {
            setText(R.string.cma_open_pdf)
            setOnClickListener { openPdfViewer() }
        }

        binding.firstAction.root.run {
            setText(R.string.cma_refresh_criteria)
            setOnClickListener { refreshCma() }
            // The refresh-criteria button is shown only when the CMA is editable.
            setVisible(cma.isEditable)
        }

        // The flag is read before clearNewCmaFlag runs, so the dialog and the newCmaButtons
        // visibility both use the value seen here. The dialog is shown with a null tag.
        val isNewCma: Boolean = viewModel.isNewCma()
        if (isNewCma) {
            AutoDismissDialog().show(childFragmentManager, null)
        }

        binding.newCmaButtons.setVisible(isNewCma)
        viewModel.clearNewCmaFlag()

        binding.thirdAction.root.run {
            setText(R.string.cma_exit_edit_mode)
            setOnClickListener { exitEditMode() }
        }

        binding.secondAction.root.run {
            setText(R.string.cma_enter_edit_mode)
            setOnClickListener { enterEditMode() }
        }

        binding.fourthAction.root.run {
            setText(R.string.cma_start_over)
            setOnClickListener { startOver() }
        }

        // Dismissed returns early and skips resetState. Every other event is handled and then
        // followed by viewModel.resetState().
        viewModel.state.observe(viewLifecycleOwner) { event ->
            if (event == CmaEvent.Dismissed) {
                return@observe
            }

            when (event) {
                is CmaEvent.ShowErrorToast -> {
                    // Both the error and the resolved default message string go to
                    // AppHelpers.getErrorMessage, which picks the text shown.
                    val message = AppHelpers.getErrorMessage(
                        event.error,
                        getString(event.defaultMessageResId)
                    )
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }
                is CmaEvent.OpenCmaDetails -> {
                    requireTabContainer().navigateTo(
                        CmaComparablesFragment.newInstance(event.cmaDetails),
                        backStackName = "NEW_CMA_BACK_STACK_NAME"
                    )
                }
                is CmaEvent.OnCmaDeleted -> {
                    // Notify the result listener
                    val result = bundleOf(
                        PARAM_DELETED to true,
                        PARAM_CMA_ID to event.cma.id
                    )
                    // A listener registered for REQUEST_KEY receives PARAM_DELETED set to true and
                    // the CMA's id. The result is set before the back navigation, while this
                    // fragment is still attached.
                    setFragmentResult(REQUEST_KEY, result)

                    // Close this detail screen
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                is CmaEvent.ShareUrl -> {
                    if (event.forClipboard) {
                        val clipboard = requireActivity()
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText(getString(R.string.cma_share), event.urlString)
                        clipboard.setPrimaryClip(clip)

                        // From Android 13 (API 33) the system shows its own copy confirmation, so
                        // this toast appears only on API 32 and below.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            Toast.makeText(requireContext(), getString(R.string.url_copied), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val message = getString(R.string.share_comparables_subject)
                        // The send intent is wrapped in a chooser titled with the same subject
                        // string and carries FLAG_ACTIVITY_NEW_TASK.
                        val intent = Intent()
                            .setAction(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_SUBJECT, message)
                            .putExtra(Intent.EXTRA_TEXT, event.urlString)
                            .setType("text/plain")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(Intent.createChooser(intent, message))
                    }
                }
                // Returned above without a reset.
                CmaEvent.Dismissed -> {}
            }

            viewModel.resetState()
        }

        // Zero hides the loader. Any other value is a string resource ID used as the loader text.
        viewModel.progress.observe(viewLifecycleOwner) { resId ->
            if (resId == 0) {
                dismissLoader()
            } else {
                showLoader(getString(resId!!))
            }
        }
    }

    /**
     * A frameless overlay that fills the screen and closes on a tap on its text or after two
     * seconds, whichever comes first.
     */
    class AutoDismissDialog : BaseDialogFragment(R.layout.text_row) {
        private var binding: TextRowBinding? = null
        private var timerDisposable: Disposable? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // STYLE_NO_FRAME with theme 0 keeps the default theme for that style.
            setStyle(STYLE_NO_FRAME, 0)
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Disposing here stops a pending timer from dismissing the dialog after its view is
            // gone.
            timerDisposable.disposeSafely()
        }

        override fun onStart() {
            super.onStart()
            // This runs in onStart because the dialog window exists by then. MATCH_PARENT in both
            // directions makes the window fill the screen.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding = TextRowBinding.bind(view)
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
            // has saved its state. The same call is used for the two-second timer, which is
            // observed on the main thread.
            binding?.textView?.setOnClickListener { dismissAllowingStateLoss() }
            // Dismiss automatically after two seconds
            timerDisposable = Single.timer(2, TimeUnit.SECONDS)
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                .subscribe(
                    { dismissAllowingStateLoss() },
                    { Timber.e(it) }
                )
        }
    }

    companion object {
        /**
         * These are the keys for the fragment result sent after a deletion; listeners must use the
         * same strings.
         */
        const val REQUEST_KEY = "CMA_DETAILS_REQUEST_KEY"
        const val PARAM_DELETED = "CMA_DETAILS_PARAM_DELETED"
        const val PARAM_CMA_ID = "CMA_DETAILS_PARAM_CMA_ID"

        /**
         * Stores the CMA and the new-CMA flag under "CMA" and "IS_NEW_CMA", and whatever reads the
         * arguments must use these keys. bundleOf throws IllegalArgumentException if Cma is a type
         * a Bundle cannot hold.
         */
        fun newInstance(cma: Cma, isNewCma: Boolean = false): CmaDetailsFragment {
            return CmaDetailsFragment().apply {
                arguments = bundleOf(
                    "CMA" to cma,
                    "IS_NEW_CMA" to isNewCma,
                )
            }
        }
    }
}
