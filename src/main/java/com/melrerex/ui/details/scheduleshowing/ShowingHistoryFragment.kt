/*
 * Shows the showing history for one target: it reads the target from the fragment arguments, fills
 * an agent header, then redraws the screen as the view model's state moves between loading,
 * content and error. Each history entry becomes a card row added below the scroll layout's first
 * child. Tapping a row's button either adds its single date to the calendar or opens a dialog
 * offering both dates. System-bar insets become the toolbar's top margin and the scroll content's
 * bottom padding.
 */
package com.melrerex.ui.details.scheduleshowing

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ShowingHistory
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CardItemBinding
import com.melrerex.androidapp.databinding.DetailsFragmentScheduleShowingHistoryBinding
import com.melrerex.setVisible
import com.melrerex.showDialog
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class ShowingHistoryFragment : ScheduleShowingBaseFragment(
        R.layout.details_fragment_schedule_showing_history
), ActionModeListener {

  companion object {
    private const val TARGET_ARG = "TARGET"

    @JvmStatic
    fun newInstance(target: ShowingTarget) = ShowingHistoryFragment().apply {
      // The whole target goes under TARGET_ARG and its mlsNumber under a separate "MLS_NUMBER"
      // key; this fragment itself reads only TARGET_ARG.
      arguments = bundleOf(TARGET_ARG to target, "MLS_NUMBER" to target.mlsNumber)
    }
  }

  private val viewModel by viewModels<HistoryViewModel>()
  private val binding by fragmentViewBinding(DetailsFragmentScheduleShowingHistoryBinding::bind)

  private lateinit var target: ShowingTarget

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before onViewCreated, which reads target. The !! throws if the fragment was built
    // without newInstance and the parcelable is missing.
    target = requireArguments().getParcelable(TARGET_ARG)!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The listener hands back the insets it received unchanged, so it only adjusts spacing and
    // does not consume them.
    view.setOnApplyWindowInsetsListener { v, windowInsets ->
      val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
              .getInsets(WindowInsetsCompat.Type.systemBars())
      val appBarTopPadding = insets.top
      with(binding.toolbar.layoutParams as AppBarLayout.LayoutParams) {
        // Only the top margin changes. Assigning layoutParams back is what makes the view pick up
        // the new margin.
        setMargins(leftMargin, appBarTopPadding, rightMargin, bottomMargin)
        binding.toolbar.layoutParams = this
      }

      with(binding.scrollViewLayout) {
        // Only the bottom padding is replaced, so the last rows can scroll clear of the bottom
        // system bar.
        setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
      }
      windowInsets
    }

    binding.toolbar.setNavigationOnClickListener {
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    showAgent(target.agentPhoto, target.agentName, target.brokerName)

    viewModel.state.observe(viewLifecycleOwner) { state ->
      when (state) {
        HistoryState.Loading -> {
          setVisible(binding.progressBar, true)
          setVisible(binding.scrollView, false)
          setVisible(binding.errorView, false)
        }
        is HistoryState.Content -> {
          setVisible(binding.progressBar, false)
          setVisible(binding.scrollView, true)
          setVisible(binding.errorView, false)

          with(binding.scrollViewLayout) {
            // The first child stays; only the history rows after it are replaced.
            removeViews(1, binding.scrollViewLayout.childCount - 1)
            state.items.forEach { inflateRow(this, it) }
          }
        }
        is HistoryState.Error -> {
          setVisible(binding.progressBar, false)
          setVisible(binding.scrollView, false)
          setVisible(binding.errorView, true)
          binding.errorView.setError(state.error)
        }
      }
    }
  }

  /**
   * Always answers false to the ActionModeListener check.
   */
  override fun isActionModeDismissible() = false

  private fun inflateRow(
          group: ViewGroup,
          history: ShowingHistory
  ) {
    // The card is not attached while inflating. It is added with addView only at the end, after
    // every field is bound.
    with(CardItemBinding.inflate(layoutInflater, group, false)) {
      captionText.setText(getString(R.string.schedule_showing_history_name, history.firstName))
      titleText.text = ScheduleShowingHelper.formatScheduleText(requireContext(), history.appointmentDate1)
      appointmentDate2Text.text = ScheduleShowingHelper.formatScheduleText(requireContext(), history.appointmentDate2)

      // The second date text is formatted even when it is null and then simply hidden.
      setVisible(appointmentDate2Text, history.appointmentDate2 != null)

      val imageUrl = history.agentPhotoUrl
      // Coil shows the placeholder while loading, and the same drawable on error or when the URL
      // is null, which is the fallback case.
      agentPhoto.load(imageUrl) {
        placeholder(R.drawable.agent__photo_placeholder)
        error(R.drawable.agent__photo_placeholder)
        fallback(R.drawable.agent__photo_placeholder)
      }

      actionButton.setOnClickListener {
        openAppointmentDates(history)
      }

      group.addView(root)
    }
  }

  private fun openAppointmentDates(item: ShowingHistory) {
    // With one date there is no choice to make, so it goes straight to the calendar. With two, the
    // dialog lets the user pick one.
    if (item.appointmentDate2 == null) {
      ScheduleShowingHelper.addToCalendar(requireContext(), target, item.appointmentDate1)
    } else {
      val dialog = AppointmentDateDialogFragment.newInstance(
              target = target, appointmentDate1 = item.appointmentDate1, appointmentDate2 = item.appointmentDate2
      )

      showDialog(dialog, childFragmentManager, "CALENDAR_DATES_BOTTOM_SHEET")
    }
  }

  private fun showAgent(uri: Uri?, agentName: String, brokerName: String?) {
    binding.agentNameText.text = agentName
    // Blank names and brokers are hidden rather than shown as empty lines.
    setVisible(binding.agentNameText, agentName.isNotBlank())

    binding.agentBrokerNameText.text = brokerName
    setVisible(binding.agentBrokerNameText, !brokerName.isNullOrBlank())

    // The photo view is shown regardless of how the load ends, since a failure still displays the
    // placeholder.
    binding.agentPhoto.load(uri) {
      placeholder(R.drawable.agent__photo_placeholder)
      error(R.drawable.agent__photo_placeholder)
      fallback(R.drawable.agent__photo_placeholder)
    }.also { setVisible(binding.agentPhoto, true) }
  }
}
