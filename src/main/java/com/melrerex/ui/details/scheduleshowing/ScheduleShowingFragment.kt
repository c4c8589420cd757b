/*
 * Runs the form for requesting a property showing: the showing type, an optional working agent, up
 * to two preferred date and time slots, a contact method and the contact fields. Taps open child
 * bottom sheets, and each sheet returns its pick as a fragment result that the fragment forwards
 * to the view model. The view model's state, event, progress and history streams then redraw the
 * screen. Free-text fields are kept only in the views and are read once, trimmed, when the user
 * submits.
 */
package com.melrerex.ui.details.scheduleshowing

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentScheduleShowingBinding
import com.melrerex.ui.RatingIconResolver
import com.melrerex.ui.agent_branded.SearchAgentBottomSheet
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.findapro.FindAProResultItem
import coil.load
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale

class ScheduleShowingFragment : ScheduleShowingAltBaseFragment(R.layout.details_fragment_schedule_showing), ActionModeListener {

    companion object {
        /**
         * One tag is shared by every bottom sheet this screen opens, whether it is the agent
         * search or a date and time picker.
         */
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        const val BACK_STACK_NAME = "SCHEDULE_SHOWING_BACK_STACK_NAME"

        /**
         * Formats only the date part, padded to a four-digit year, for example "Mar 5" followed by
         * the year. It is used both for the slot buttons and for the history label.
         */
        private val dateFormat = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
        /**
         * A 12-hour clock with zero padding and an AM or PM marker, so 14:05 prints as "02:05 PM".
         */
        private val timeFormat = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

        @JvmStatic
        fun newInstance(showingTarget: ShowingTarget): ScheduleShowingFragment {
            // The showing target is stored in the arguments bundle under "TARGET", so it is
            // restored with the fragment after recreation.
            val showingFragment = ScheduleShowingFragment()
            showingFragment.arguments = bundleOf(
                "TARGET" to showingTarget,
            )
            return showingFragment
        }
    }

    private val binding by fragmentViewBinding(DetailsFragmentScheduleShowingBinding::bind)

    private val viewModel: ScheduleShowingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both listeners are registered on childFragmentManager in onCreate, which is the same
        // manager the sheets are shown with, so results still arrive after the fragment is
        // recreated. Passing this as the owner limits delivery to while the fragment is at least
        // started.
        childFragmentManager.setFragmentResultListener("SEARCH_AGENT_REQUEST_KEY", this) { _, bundle ->
            val agent = bundle.getParcelable<Parcelable>("SEARCH_AGENT_PARAM_AGENT")!! as FindAProResultItem.Agent
            viewModel.selectAgent(agent)
        }

        // The position is the slot number (1 or 2) passed to
        // ScheduleShowingDialog.newInstance, so the picked value replaces that slot.
        childFragmentManager.setFragmentResultListener("DATE_TIME_REQUEST_KEY", this) { _, bundle ->
            val pos = bundle.getInt("DATE_TIME_PARAM_POSITION")
            // The picker sends date and time separately, and they are joined here into one
            // LocalDateTime for the chosen slot.
            val date = bundle.getSerializable("DATE_TIME_PARAM_DATE") as LocalDate
            val time = bundle.getSerializable("DATE_TIME_PARAM_TIME") as LocalTime
            viewModel.selectDateTime(pos, date.atTime(time))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are applied by hand so that the app bar clears the status bar and the send button
        // clears the navigation bar and the keyboard.
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        // The first inset pass can run before sendButtonLayout has a height. Asking for the insets
        // again after its layout lets applyWindowInsets pad the form with the real height.
        binding.sendButtonLayout.doOnLayout {
            view.requestApplyInsets()
        }

        binding.appBar.setNavigationOnClickListener(::onNavigateUpClick)
        binding.appBar.inflateMenu(R.menu.form)
        binding.appBar.setOnMenuItemClickListener(::onMenuItemSelected)

        // The header agent comes from the target and never changes. The working agent card further
        // down follows the state instead.
        val target = viewModel.target
        bindAgent(target.agentPhoto, target.agentName, target.brokerName)
        binding.historyBar.setOnClickListener(::onShowingHistoryClick)

        // The virtual option is preselected only on first creation. On recreation the toggle group
        // keeps whatever the user chose.
        if (savedInstanceState == null && viewModel.target.forVirtual) {
            binding.scheduleShowingTypeGroup.check(R.id.scheduleShowingVirtual)
        }

        binding.workingAgentYesButton.setOnClickListener(::onWorkingAgentYesClick)
        binding.workingAgentNoButton.setOnClickListener(::onWorkingAgentNoClick)
        binding.scheduleShowingAgentSheetBtn.setOnClickListener(::onAgentSheetOpen)
        // MaterialButton only accepts isChecked while it is checkable. The slot buttons are made
        // checkable just long enough to turn the check on, then locked so that a tap opens the
        // picker instead of toggling them.
        binding.dateTime1Button.isCheckable = true
        binding.dateTime1Button.isChecked = true
        binding.dateTime1Button.isCheckable = false
        binding.dateTime1Button.setOnClickListener(::onDateTime1Click)
        binding.dateTime2Button.isCheckable = true
        binding.dateTime2Button.isChecked = true
        binding.dateTime2Button.isCheckable = false
        binding.dateTime2Button.setOnClickListener(::onDateTime2Click)
        updateButtonIcon(binding.dateTimeChooseButton)
        binding.dateTimeChooseButton.setOnClickListener(::onDateTimeChooseClick)
        updateButtonIcon(binding.dateTimeAddButton)
        binding.dateTimeAddButton.setOnClickListener(::onDateTimeAddClick)
        binding.contactMethodPhoneButton.setOnClickListener(::onContactPhoneClick)
        binding.contactMethodEmailButton.setOnClickListener(::onContactEmailClick)
        binding.contactMethodBothButton.setOnClickListener(::onContactBothClick)
        binding.scheduleShowingSubmitBtn.setOnClickListener(::onSubmitClick)

        // Prefill happens only on first creation. After recreation the text fields keep what the
        // user had typed.
        if (savedInstanceState == null) {
            val formData = viewModel.buildEmailFormData()

            binding.etFirstName.setText(formData.firstName)
            binding.etLastName.setText(formData.lastName)
            binding.etEmail.setText(formData.email)
            binding.etPhone.setText(formData.phone)
        }

        // Each emission redraws the whole form from the state, so the view never has to track
        // which field changed.
        viewModel.state.observe(viewLifecycleOwner) {
            binding.workingAgentYesButton.run {
                isCheckable = true
                // hasAgent is nullable, so a null value leaves both Yes and No unchecked. The same
                // check-then-lock pattern keeps the Yes button from toggling itself on tap.
                isChecked = it.hasAgent == true
                isCheckable = false
                updateButtonIcon(this)
            }
            binding.workingAgentNoButton.run {
                isChecked = it.hasAgent == false
                updateButtonIcon(this)
            }

            it.agent?.let { agent ->
                binding.workingAgentPhoto.load(agent.photoUrl) {
                    placeholder(R.drawable.ic_user_placeholder)
                    error(R.drawable.ic_user_placeholder)
                    fallback(R.drawable.ic_user_placeholder)
                }
                binding.agentName.text = AppHelpers.joinNames(agent.firstName, agent.lastName)
                binding.workingAgentBrokerNameText.text = agent.brokerName
                ViewUtils.setVisible(binding.workingAgentBrokerNameText, !agent.brokerName.isNullOrBlank())
                // The stars and the platinum flag are shown only when there is data for them. A
                // rating of 0 hides the whole star row.
                ViewUtils.setVisible(binding.workingAgentStarsLayout, agent.rating > 0)
                binding.ratingStar1.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 1))
                binding.ratingStar2.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 2))
                binding.ratingStar3.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 3))
                binding.ratingStar4.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 4))
                binding.ratingStar5.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 5))
                ViewUtils.setVisible(binding.workingAgentPlatinumFlag, agent.isMlsPlatinum)
            }
            // The card and its disclaimer hide together whenever no agent has been picked,
            // including after a reset.
            ViewUtils.setVisible(binding.workingAgentCard, it.agent != null)
            ViewUtils.setVisible(binding.workingAgentDisclaimerLabel, it.agent != null)

            it.dateTime1?.let { dateTime ->
                binding.dateTime1Button.text = getString(
                    R.string.available_time,
                    dateFormat.format(dateTime),
                    timeFormat.format(dateTime),
                )
            }
            ViewUtils.setVisible(binding.dateTime1Button, it.dateTime1 != null)

            it.dateTime2?.let { dateTime ->
                binding.dateTime2Button.text = getString(
                    R.string.available_time,
                    dateFormat.format(dateTime),
                    timeFormat.format(dateTime),
                )
            }
            ViewUtils.setVisible(binding.dateTime2Button, it.dateTime2 != null)

            // These two lines limit the form to two slots. With no slots only Choose is shown;
            // with slot 1 set, Add appears; with both set, neither shows and the slots can only be
            // edited by tapping them.
            ViewUtils.setVisible(binding.dateTimeChooseButton, it.dateTime1 == null)
            ViewUtils.setVisible(binding.dateTimeAddButton, it.dateTime1 != null && it.dateTime2 == null)

            // Exactly one contact button shows the tick when contactMethod matches. If none
            // matches, all three stay unticked.
            binding.contactMethodPhoneButton.run {
                isChecked = it.contactMethod == ContactMethod.Phone
                updateButtonIcon(this)
            }
            binding.contactMethodEmailButton.run {
                isChecked = it.contactMethod == ContactMethod.Email
                updateButtonIcon(this)
            }
            binding.contactMethodBothButton.run {
                isChecked = it.contactMethod == ContactMethod.Both
                updateButtonIcon(this)
            }
        }
        viewModel.uiEvents.observe(viewLifecycleOwner, ::onScheduleEvent)

        // The value is a string resource id, and 0 means there is no work in progress, which
        // dismisses the loader.
        viewModel.progress.observe(viewLifecycleOwner) {
            if (it != 0) {
                showLoader(getString(it!!))
            } else {
                dismissLoader()
            }
        }

        viewModel.historyItem.observe(viewLifecycleOwner) {
            // If formatting throws a DateTimeException, the error is logged and the label is built
            // with a blank date instead of crashing the screen.
            var date = ""
            try {
                date = it?.contactDate?.format(dateFormat) ?: ""
            } catch (e: DateTimeException) {
                Timber.e(e)
            }

            binding.historyBarLabel.text = getString(R.string.schedule_showing_last_date, date)
            // The bar is hidden whenever no history item is present, whatever text was set just
            // above.
            ViewUtils.setVisible(binding.historyBar, it != null)
        }
    }

    private fun bindAgent(photoUri: Uri?, agentName: String, brokerName: String?) {
        binding.agentNameText.text = agentName
        ViewUtils.setVisible(binding.agentNameText, agentName.isNotBlank())
        binding.agentBrokerNameText.text = brokerName
        ViewUtils.setVisible(binding.agentBrokerNameText, !brokerName.isNullOrBlank())
        // Coil shows the placeholder while loading, on error and when photoUri is null, which is
        // why the photo is always made visible.
        binding.agentPhoto.load(photoUri) {
            placeholder(R.drawable.ic_user_placeholder)
            error(R.drawable.ic_user_placeholder)
            fallback(R.drawable.ic_user_placeholder)
        }
        ViewUtils.setVisible(binding.agentPhoto, true)
    }

    /**
     * The padding is set from scratch on every call, so repeated inset passes, such as when the
     * keyboard opens or closes, do not add up.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)

        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

        binding.appBarLayout.updatePadding(top = systemInsets.top)
        // The larger of the IME and navigation bar insets keeps the send button above both.
        binding.sendButtonLayout.updatePadding(bottom = maxOf(systemInsets.bottom, imeInsets.bottom))
        // Keep the form content clear of the send button once its height is known
        binding.sendButtonLayout.doOnLayout {
            binding.linearLayout.updatePadding(bottom = binding.sendButtonLayout.height)
        }

        // The insets are returned without being consumed, so child views can still react to them.
        return windowInsets
    }

    private fun updateButtonIcon(button: MaterialButton) {
        // A resource id of 0 clears the icon, so only checked buttons show the tick.
        button.setIconResource(if (button.isChecked) R.drawable.ic_tick_bold else 0)
    }

    override fun isActionModeDismissible(): Boolean {
        return false
    }

    private fun onWorkingAgentYesClick(view: View) {
        // The search sheet opens only while hasAgent is not true. The agent picked there comes
        // back through the SEARCH_AGENT_REQUEST_KEY listener and goes to selectAgent.
        val agentClicked = viewModel.state.value!!.hasAgent

        if (agentClicked != true) {
            ViewUtils.showBottomSheet(
                SearchAgentBottomSheet.newInstance(),
                childFragmentManager,
                BOTTOM_SHEET_TAG,
            )
        }
    }

    private fun onWorkingAgentNoClick(view: View) {
        viewModel.setHasAgent(false)
    }

    /**
     * This button always opens the search, so it also serves to replace an agent that is already
     * picked.
     */
    private fun onAgentSheetOpen(view: View) {
        ViewUtils.showBottomSheet(
            SearchAgentBottomSheet.newInstance(),
            childFragmentManager,
            BOTTOM_SHEET_TAG,
        )
    }

    private fun onDateTime1Click(view: View) {
        // An empty slot does nothing. Otherwise the picker opens preset to the current value and
        // reports back for slot 1.
        val dateTime = viewModel.state.value?.dateTime1 ?: return
        ViewUtils.showBottomSheet(
            ScheduleShowingDialog.newInstance(1, dateTime.toLocalDate(), dateTime.toLocalTime()),
            childFragmentManager,
            BOTTOM_SHEET_TAG,
        )
    }

    private fun onDateTime2Click(view: View) {
        val dateTime = viewModel.state.value?.dateTime2 ?: return
        ViewUtils.showBottomSheet(
            ScheduleShowingDialog.newInstance(2, dateTime.toLocalDate(), dateTime.toLocalTime()),
            childFragmentManager,
            BOTTOM_SHEET_TAG,
        )
    }

    /**
     * The picker opens with no preset. Choose always fills slot 1 and Add always fills slot 2,
     * which matches the visibility rules in the state observer.
     */
    private fun onDateTimeChooseClick(view: View) {
        ViewUtils.showBottomSheet(
            ScheduleShowingDialog.newInstance(1, null, null),
            childFragmentManager,
            BOTTOM_SHEET_TAG,
        )
    }

    private fun onDateTimeAddClick(view: View) {
        ViewUtils.showBottomSheet(
            ScheduleShowingDialog.newInstance(2, null, null),
            childFragmentManager,
            BOTTOM_SHEET_TAG,
        )
    }

    private fun onContactPhoneClick(view: View) {
        viewModel.selectContactMethod(ContactMethod.Phone)
    }

    private fun onContactEmailClick(view: View) {
        viewModel.selectContactMethod(ContactMethod.Email)
    }

    private fun onContactBothClick(view: View) {
        viewModel.selectContactMethod(ContactMethod.Both)
    }

    private fun onSubmitClick(view: View) {
        submitForm()
    }

    private fun submitForm() {
        // The keyboard is hidden before the request starts, so it does not cover the progress
        // loader or any dialog the view model triggers.
        ViewUtils.hideKeyboard(binding.consentCheck)
        // The virtual flag is true only when the virtual button is the checked one, so any other
        // choice counts as in person.
        viewModel.submitRequest(
            binding.scheduleShowingTypeGroup.checkedButtonId == R.id.scheduleShowingVirtual,
            binding.etFirstName.text.toString().trim(),
            binding.etLastName.text.toString().trim(),
            binding.etEmail.text.toString().trim(),
            binding.etPhone.text.toString().trim(),
            binding.consentCheck.text.toString().trim(),
        )
    }

    private fun onScheduleEvent(event: ScheduleShowingEffect) {
        when (event) {
            // Dismiss returns before clearUiEvent is reached. Every other effect is cleared once
            // its screen or dialog has been shown, so it does not replay when the observer
            // attaches again.
            ScheduleShowingEffect.Dismiss -> return
            is ScheduleShowingEffect.FinishOnSuccess -> {
                // The finished screen receives both appointment dates from the event together with
                // the same target.
                requireTabContainer().pushFragment(
                    ScheduleShowingFinishedFragment.newInstance(
                        viewModel.target,
                        event.appointmentDate1,
                        event.appointmentDate2,
                    ),
                )
            }
            ScheduleShowingEffect.Cancel -> {
                MaterialAlertDialogBuilder(requireActivity())
                    .setMessage(R.string.discard_your_edits)
                    .setPositiveButton(R.string.discard, null)
                    .show()
            }
            is ScheduleShowingEffect.ShowValidationErrorDialog -> {
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.wrong_data)
                    .setMessage(event.messageResId)
                    .setPositiveButton(R.string.discard, null)
                    .show()
            }
            is ScheduleShowingEffect.ShowErrorDialog -> {
                // getErrorMessage receives the resolved default string along with the error.
                val message = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                MaterialAlertDialogBuilder(requireActivity())
                    .setMessage(message)
                    .setPositiveButton(R.string.okay, null)
                    .show()
            }
        }
        viewModel.clearUiEvent()
    }

    private fun onNavigateUpClick(view: View) {
        // Going through the dispatcher means that any registered back callbacks run exactly as
        // they would for the system back button.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.reset) {
            // The view model state is reset first. The toggle group and text fields are cleared by
            // hand because they are not driven by the state observer.
            viewModel.resetState()
            binding.scheduleShowingTypeGroup.check(R.id.scheduleShowingInperson)
            binding.etFirstName.setText(null)
            binding.etLastName.setText(null)
            binding.etEmail.setText(null)
            binding.etPhone.setText(null)
            binding.consentCheck.setText(null)
            ViewUtils.hideKeyboard(binding.root)
            // Scroll back to the top once the cleared form has been laid out
            val scrollView = binding.scrollView
            scrollView.post { scrollView.scrollTo(0, 0) }
            // Returning true marks the reset item as handled. Every other menu id returns false.
            return true
        }
        return false
    }

    private fun onShowingHistoryClick(view: View) {
        // The history screen is pushed onto the current tab with the same target.
        requireTabContainer().pushFragment(
            ShowingHistoryFragment.newInstance(viewModel.target),
        )
    }
}
