/*
 * Shows the confirmation screen at the end of scheduling a showing, built from a target and one or
 * two appointment times passed in arguments. onCreate reads those arguments and registers a back
 * handler; onViewCreated renders the dates, the agent photo and name, and a premium card, and
 * wires the click listeners. Build it with newInstance, because onCreate force-reads the
 * arguments. Both back press and the toolbar close item pop the whole named scheduling flow from
 * the tab container. Window insets move the toolbar below the status bar and pad the bottom layout
 * above the navigation bar.
 */
package com.melrerex.ui.details.scheduleshowing

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentScheduleShowingFinishedBinding
import com.melrerex.setVisible
import com.melrerex.showDialog
import com.melrerex.ui.agent_branded.customer.InviteRequestBottomSheetFragment
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import org.threeten.bp.LocalDateTime

class ScheduleShowingFinishedFragment : BaseFragment(R.layout.details_fragment_schedule_showing_finished),
  ActionModeListener {
  private val binding by fragmentViewBinding(DetailsFragmentScheduleShowingFinishedBinding::bind)

  private lateinit var target: ShowingTarget
  private lateinit var appointmentDate1: LocalDateTime
  private var appointmentDate2: LocalDateTime? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The `!!` throws if the target argument is absent.
    target = requireArguments().getParcelable<ShowingTarget>(ARG_TARGET)!!
    appointmentDate1 = requireArguments().getSerializable(ARG_APPOINTMENT_DATE_1) as LocalDateTime
    // The cast is to a nullable type, so a missing or null second date leaves this null.
    appointmentDate2 = requireArguments().getSerializable(ARG_APPOINTMENT_DATE_2) as LocalDateTime?

    // Back press pops the whole schedule showing flow from the tab container
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        // POP_BACK_STACK_INCLUSIVE also removes the named entry itself, so the whole flow goes,
        // not only this fragment.
        requireTabContainer().childFragmentManager.popBackStack(
          "SCHEDULE_SHOWING_BACK_STACK_NAME",
          FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.setOnApplyWindowInsetsListener(::applyWindowInsets)
    binding.toolbar.inflateMenu(R.menu.banner_action_menu)
    binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)

    // Show scheduled date and agent photo/name
    binding.content.title.text =
      getString(R.string.schedule_showing_finished_agent_title, target.agentName.substringBefore(" "))
    // The title above keeps only the text before the first space of the agent name, e.g. "Ann Lee"
    // gives "Ann"; a name with no space is kept whole.
    binding.content.appointmentDate1Text.text =
      ScheduleShowingHelper.formatScheduleText(requireContext(), appointmentDate1)
    binding.content.appointmentDate2Text.text =
      ScheduleShowingHelper.formatScheduleText(requireContext(), appointmentDate2)
    // The second date is formatted even when null, so this line is what hides it when there is
    // only one date.
    binding.content.appointmentDate2Text.setVisible(appointmentDate2 != null)
    // The placeholder shows while loading, error on a failed load, and fallback when agentPhoto is
    // null.
    binding.content.agentPhoto.load(target.agentPhoto) {
      placeholder(R.drawable.agent_photo_placeholder)
      error(R.drawable.agent_photo_placeholder)
      fallback(R.drawable.agent_photo_placeholder)
    }

    binding.content.contactButton.setOnClickListener(::onCalendarClick)

    // The premium card shows only when the session has no member number.
    binding.premiumCard.setVisible(!UserSession.hasMemberNumber())
    binding.title.text = getString(R.string.schedule_showing_premium_agent_title, target.agentName)
    binding.premiumAgentPhoto.load(target.agentPhoto) {
      placeholder(R.drawable.agent_photo_placeholder)
      error(R.drawable.agent_photo_placeholder)
      fallback(R.drawable.agent_photo_placeholder)
    }

    binding.premiumListSoldPrice.setVisible(true)
    binding.premiumListCollaboration.setVisible(true)
    binding.premiumListNotifications.setVisible(true)
    binding.secondaryButton.setOnClickListener(::onAgentContactClick)
  }

  /**
   * Reports to ActionModeListener that the action mode here is not dismissible.
   */
  override fun isActionModeDismissible(): Boolean = false

  /**
   * With one date the event is added to the calendar directly; with two, a dialog opens first. The
   * local copy lets the nullable property smart-cast.
   */
  private fun openCalendar() {
    val date2 = appointmentDate2
    if (date2 == null) {
      ScheduleShowingHelper.addToCalendar(requireContext(), target, appointmentDate1)
    } else {
      AppointmentDateDialogFragment
        .newInstance(target, appointmentDate1, date2)
        .showDialog(childFragmentManager, "CALENDAR_DATES_BOTTOM_SHEET")
    }
  }

  // region Window insets

  private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
    // Takes the system bar insets from the compat wrapper.
    val insets = WindowInsetsCompat
      .toWindowInsetsCompat(windowInsets, view)
      .getInsets(WindowInsetsCompat.Type.systemBars())

    with(binding.toolbar) {
      val params = layoutParams as AppBarLayout.LayoutParams
      // Only the top margin changes, set to the status bar height. Assigning layoutParams back
      // applies the new margin.
      params.setMargins(params.leftMargin, insets.top, params.rightMargin, params.bottomMargin)
      layoutParams = params
    }

    with(binding.linearLayout) {
      setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
    }


    // The insets are returned unconsumed.
    return windowInsets
  }

  // endregion

  // region Listeners

  private fun onMenuItemClick(
    item: MenuItem
  ): Boolean = when (item.itemId) {
    // Going through the dispatcher reaches the callback from onCreate, so close pops the flow like
    // back does; let { true } marks the item as handled.
    R.id.close -> requireActivity().onBackPressedDispatcher.onBackPressed().let { true }
    else -> false
  }

  private fun onCalendarClick(view: View) {
    openCalendar()
  }

  private fun onAgentContactClick(view: View) {
    // No member number is passed; the sheet gets only the agent key from the target.
    val agentContactBottomSheet = InviteRequestBottomSheetFragment.newInstance(
      memberNumber = null,
      agentKey = target.agentKey

    )
    agentContactBottomSheet.showDialog(childFragmentManager, BOTTOM_SHEET_TAG)
  }

  // endregion

  companion object {
    private const val ARG_TARGET = "TARGET"
    private const val ARG_APPOINTMENT_DATE_1 = "APPOINTMENT_DATE_1"
    private const val ARG_APPOINTMENT_DATE_2 = "APPOINTMENT_DATE_2"
    private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

    @JvmStatic
    fun newInstance(
      target: ShowingTarget,
      appointmentDate1: LocalDateTime,
      appointmentDate2: LocalDateTime?
    ): ScheduleShowingFinishedFragment = ScheduleShowingFinishedFragment().apply {
      // ShowingTarget is stored as a Parcelable and the dates as Serializable values, matching the
      // getters in onCreate. A null second date is stored as null.
      arguments = bundleOf(
        ARG_TARGET to target,
        ARG_APPOINTMENT_DATE_1 to appointmentDate1,
        ARG_APPOINTMENT_DATE_2 to appointmentDate2
      )
    }
  }
}
