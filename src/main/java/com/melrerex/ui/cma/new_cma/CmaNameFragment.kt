/*
 * Collects a client name as the first step of a new CMA, then pushes the comparables screen with
 * that name and default criteria applied to the given CmaDetails. onViewCreated first checks the
 * CMA permission and goes back at once without it. Otherwise it wires window insets, the toolbar,
 * Rx streams on the name field and a layout listener, keeping the subscriptions in a
 * CompositeDisposable that onDestroyView clears. The next button is enabled only for three or more
 * characters, and the keyboard's Done action clicks it only while it is enabled.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.melrerex.API.models.CmaClient
import com.melrerex.API.models.CmaCriteria
import com.melrerex.API.models.CmaDetails
import com.melrerex.API.models.UserAcl
import com.melrerex.ViewUtils
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaFragmentNewCmaNameBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.jakewharton.rxbinding4.widget.editorActions
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CmaNameFragment : HiltCmaPreviewFragment(R.layout.cma_fragment_new_cma_name), ActionModeListener {
    private lateinit var cmaDetails: CmaDetails

    /**
     * Created before the access check, so it exists even when onViewCreated returns early and
     * onDestroyView can always clear it.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    private val binding by fragmentViewBinding(CmaFragmentNewCmaNameBinding::bind)

    override fun isActionModeDismissible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing CmaDetails argument crashes here.
        cmaDetails = requireArguments().getParcelable<CmaDetails>(CMA_DETAILS_ARG_KEY)!!
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Init compositeDisposable
        compositeDisposable = CompositeDisposable()

        // Without the CMA permission the user sees a toast and is sent back, and none of the
        // listeners below are wired.
        if (!UserSession.hasAcl(UserAcl.CMA)) {
            Toast.makeText(requireContext(), getString(R.string.cma_access_denied), Toast.LENGTH_LONG).show()
            requireActivity().onBackPressedDispatcher.onBackPressed()

            return
        }

        binding.root.setOnApplyWindowInsetsListener { view, windowInsets ->
            applyWindowInsets(view = view, windowInsets = windowInsets)
        }

        // Prep toolbar
        binding.toolbar.setNavigationOnClickListener { view -> onBackClick(view = view) }

        // Prep text watcher
        binding.nameText.run {
            // Only the Done action counts. performClick goes through onSaveClick, and the enabled
            // check keeps the three-character rule.
            editorActions().filter { it == EditorInfo.IME_ACTION_DONE }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (binding.nextButton.isEnabled) {
                        binding.nextButton.performClick()
                    }
                }.let { compositeDisposable.add(it) }

            // For example, "Al" keeps the button disabled and "Ali" enables it; RxBinding's
            // textChanges also emits the starting text, so the initial state is set at once.
            textChanges()
                .subscribe { text -> binding.nextButton.isEnabled = text.length >= 3 }
                .let { compositeDisposable.add(it) }

            // Posting delays focus and keyboard until the view has been handled by the message
            // queue. The lifecycle check skips both if the view's owner is gone or has not reached
            // CREATED.
            post {
                if (findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                    binding.nameText.requestFocus()
                    ViewUtils.showKeyboard(binding.nameText)
                }
            }
        }

        // Keep the content padded above the next button layout
        binding.nextButtonLayout.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onContentLayoutChange(view = view, top = top, bottom = bottom)
        }

        // Prep next button
        binding.nextButton.setOnClickListener { view -> onSaveClick(view = view) }
    }

    /**
     * clear disposes the current subscriptions but leaves the container usable.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        compositeDisposable.clear()
    }

    private fun applyWindowInsets(
        view: View,
        windowInsets: WindowInsets,
    ): WindowInsets {
        // Get the compat window insets from the given window insets
        val compatWindowInsets =
            WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)

        // Get insets for system bars
        val systemWindowInsets = compatWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Get insets for IME
        val imeInsets = compatWindowInsets.getInsets(WindowInsetsCompat.Type.ime())

        // Pad the app bar layout's top to avoid overlapping the inset
        binding.appBarLayout.updatePadding(top = systemWindowInsets.top)

        // The larger of the nav bar and keyboard insets keeps the button above the keyboard,
        // e.g. 800 px for 48 and 800.
        binding.nextButtonLayout.updatePadding(bottom = maxOf(systemWindowInsets.bottom, imeInsets.bottom))

        // Returns the same WindowInsets as we only added padding to the children
        return windowInsets
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onContentLayoutChange(
        view: View,
        top: Int,
        bottom: Int,
    ) {
        // bottom minus top is the button layout's height, including the inset padding from
        // applyWindowInsets. For example, top 1500 and bottom 1700 give 200 px, so the content's
        // end stays clear of the button.
        binding.contentLayout.updatePadding(bottom = bottom - top)
    }

    private fun onSaveClick(view: View) {
        // The name is used exactly as typed, and the criteria are reset to the defaults for this
        // CMA's source before the next screen is pushed.
        requireTabContainer().pushFragment(
            fragment =
                CmaComparablesFragment.newInstance(
                    cmaDetails =
                        cmaDetails.withClient(cmaClient = CmaClient(name = binding.nameText.text.toString()))
                            .withCriteria(criteria = CmaCriteria.buildDefault(cmaSource = cmaDetails.source)),
                ),
        )
    }

    companion object {
        fun newInstance(cmaDetails: CmaDetails): CmaNameFragment {
            return CmaNameFragment()
                .apply {
                    arguments =
                        bundleOf(
                            CMA_DETAILS_ARG_KEY to cmaDetails,
                        )
                }
        }

        /**
         * Shared by newInstance, which writes the argument, and onCreate, which reads it.
         */
        private const val CMA_DETAILS_ARG_KEY = "EXTRA_CMA_DETAILS"
    }
}
