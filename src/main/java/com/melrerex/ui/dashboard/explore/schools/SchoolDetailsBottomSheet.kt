/*
 * Bottom sheet for one school that offers two routes: the school's web page or its nearby
 * listings, each opened in the tab container. newInstance puts the school in the arguments bundle,
 * onCreate reads it back, and each navigation handler navigates and then dismisses the sheet. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.melrerex.ui.dashboard.explore.schools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.ButtonPanelBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.School
import com.melrerex.ui.base.BaseBottomSheetFragment
import com.melrerex.ui.dashboard.explore.schools.listings.SchoolNearbyListingsFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment
import com.melrerex.androidapp.R
import timber.log.Timber

class SchoolDetailsBottomSheet : BaseBottomSheetFragment() {

  private var binding: ButtonPanelBinding? = null
  /**
   * Non-null accessor that throws if used outside the onCreateView to onDestroyView window.
   */
  private val Binding get() = binding!!

  lateinit var school: School

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fails fast when the sheet was built without newInstance, because both navigation handlers
    // read school.
    school = checkNotNull(requireArguments().getParcelable<School>(ARG_SCHOOL)) {
      "School is missing."
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ButtonPanelBinding.inflate(inflater, container, false)
    return Binding.root
  }

  override fun onDestroyView() {
    // Cleared so the fragment does not keep the destroyed view hierarchy.
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (requireDialog() as BottomSheetDialog).behavior.apply {
      // Opening fully expanded and skipping the collapsed state means dragging down hides the
      // sheet rather than stopping halfway.
      state = BottomSheetBehavior.STATE_EXPANDED
      skipCollapsed = true
    }

    Binding.apply {
      messageView.setText("What do you want to see?")

      iconView.setOnClickListener(::onCloseClick)
      secondaryButton.setOnClickListener(::onViewDetailsClick)
      primaryButton.setOnClickListener(::onViewListingsClick)
    }
  }

  private fun onCloseClick(view: View) {
    dismissAllowingStateLoss()
  }

  private fun onViewDetailsClick(view: View) {
    // The click is dropped once the parent manager has saved its state, and the early return also
    // skips dismiss, so the sheet stays open.
    if (parentFragmentManager.isStateSaved) {
      Timber.i("Ignoring onViewSchoolDetailsButtonClick(): FragmentManager has already saved its state")
      return
    } else {
      // With a null url nothing is opened, but the sheet is still dismissed below.
      school.url?.let { url ->
        requireTabContainer().navigateTo(
          fragment = WebViewFragment.newInstanceWithUrl(
            title = getString(R.string.schoolDetailsTitle),
            url = url.toString(),
          )
        )
      }
    }
    dismiss()
  }

  private fun onViewListingsClick(view: View) {
    requireTabContainer().navigateTo(
      fragment = SchoolNearbyListingsFragment.newInstance(school.id)
    )
    dismiss()
  }

  companion object {

    private const val ARG_SCHOOL = "SCHOOL"

    /**
     * The school goes through the arguments bundle so it is still there when the fragment is
     * recreated.
     */
    fun newInstance(school: School): SchoolDetailsBottomSheet = SchoolDetailsBottomSheet().apply {
      arguments = bundleOf(
        ARG_SCHOOL to school
      )
    }
  }
}
