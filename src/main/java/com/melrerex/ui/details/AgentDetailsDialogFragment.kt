/*
 * Shows one agent's details in a bottom sheet that opens fully expanded. The agent passed to
 * newInstance is read back from the arguments in onCreate, and onViewCreated fills the photo,
 * name, star row, rating summary and platinum flag from it. Which rating and flag views end up
 * visible decides what the two layout barriers reference. Both recommend buttons build a web
 * address from the agent key, open it in a web view in the tab container, then close the sheet.
 */
package com.melrerex.ui.details

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.ui.RatingIconResolver
import com.melrerex.ui.base.BaseBottomSheetFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment
import app.ui.binding.FlowLayoutBinding
import java.text.DecimalFormat

class AgentDetailsDialogFragment : BaseBottomSheetFragment() {

    private var _binding: FlowLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Up to two decimals with trailing zeros dropped: 4.0 shows as 4, and 4.567 shows as 4.57.
     */
    private val ratingFormat = DecimalFormat("#.##")
    private lateinit var agentDetails: AgentDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without the argument that newInstance sets.
        agentDetails = requireArguments().getParcelable<AgentDetails>(AGENT_DETAILS_KEY)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet's inner view is only reachable once the dialog is shown, so expansion waits
        // for the show callback.
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FlowLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view hierarchy from being held after the view
        // is gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.badgeIcon.setOnClickListener { closeClick() }

        val imageLoader = Coil.imageLoader(binding.photo.context)
        val request = ImageRequest.Builder(binding.photo.context)
            .data(agentDetails.getBestPhoto())
            .target(binding.photo)
        // The same drawable covers three cases: while loading, after a failed load, and when the
        // photo value is null.
        request.placeholder(com.melrerex.androidapp.R.drawable.agentPhotoPlaceholder)
        request.error(com.melrerex.androidapp.R.drawable.agentPhotoPlaceholder)
        request.fallback(com.melrerex.androidapp.R.drawable.agentPhotoPlaceholder)
        imageLoader.enqueue(request.build())
        binding.caption.text = agentDetails.fullName

        ViewUtils.setVisible(binding.starsLayout, agentDetails.rating > 0)
        // Cleared first so that a repeated onViewCreated does not append new stars after ones
        // already added.
        binding.starsLayout.removeAllViews()
        if (agentDetails.rating > 0) {
            // The range 1..<6 gives five positions, i = 1 to 5. For each position, the resolver
            // picks a full, partial or empty icon from the rating.
            for (i in 1..<6) {
                val starImage = ImageView(binding.starsLayout.context)
                val starSize = AppHelpers.dpToPx(12)
                starImage.layoutParams = ViewGroup.LayoutParams(starSize, starSize)
                starImage.setImageResource(RatingIconResolver.getStarIcon(agentDetails.rating, i))
                binding.starsLayout.addView(starImage)
            }
        }

        ViewUtils.setVisible(binding.ratingText, agentDetails.rating > 0)
        // The text is set even when the rating is zero; in that case the view is only hidden.
        binding.ratingText.text = resources.getString(
            com.melrerex.androidapp.R.string.agentRatingSummary,
            ratingFormat.format(agentDetails.rating),
            agentDetails.ratingsCount
        )

        ViewUtils.setVisible(binding.platinumFlag, agentDetails.isPlatinum)

        // Only visible views are kept. With a rating of 0 and no platinum flag, both barriers get
        // an empty reference list.
        val topBarrierReferences = listOf<View>(binding.starsLayout, binding.ratingText, binding.platinumFlag)
            .filter { ViewUtils.isVisible(it) }
            .map { it.id }
            .toIntArray()

        binding.bottomBarrier.referencedIds = topBarrierReferences
        // Both barriers reference the same set of views, so each one follows whichever of them is
        // currently shown.
        binding.topBarrier.referencedIds = topBarrierReferences

        // Recommending is offered only for platinum agents. Asking for a recommendation depends on
        // the session's access list instead.
        ViewUtils.setVisible(binding.recommendAgentButton, agentDetails.isPlatinum)
        ViewUtils.setVisible(
            binding.askForRecommendationButton,
            UserSession.hasAcl(UserAcl.AgentRecommendations)
        )

        binding.recommendAgentButton.setOnClickListener { onRecommendAgentClick() }
        binding.askForRecommendationButton.setOnClickListener { onRecommendRequestClick() }
    }

    private fun closeClick() {
        // Allows dismissal even after the state is saved, without throwing.
        dismissAllowingStateLoss()
    }

    private fun onRecommendRequestClick() {
        val url = "https://www.listings.example/realestatepro/dispRecommendRequest/" +
                agentDetails.agentKey + "?appview=1"
        // The web view is pushed onto the tab container before this sheet closes itself.
        requireTabContainer()
            .showFragment(
                WebViewFragment.newInstanceWithUrl(
                    title = getString(com.melrerex.androidapp.R.string.askForRecommendationTitle),
                    url = url
                )
            )
        dismissAllowingStateLoss()
    }

    private fun onRecommendAgentClick() {
        val url = "https://www.listings.example/realestatepro/dispRecommendation/dorecommend/" +
                agentDetails.agentKey + "?appview=1"
        requireTabContainer().showFragment(
            WebViewFragment.newInstanceWithUrl(
                title = getString(com.melrerex.androidapp.R.string.recommendAgentTitle),
                url = url
            )
        )
        dismissAllowingStateLoss()
    }

    companion object {
        private const val AGENT_DETAILS_KEY = "AGENT_DETAILS"

        fun newInstance(agentDetails: AgentDetails) = AgentDetailsDialogFragment().apply {
            arguments = bundleOf(AGENT_DETAILS_KEY to agentDetails)
        }

        private fun expandBottomSheet(di: DialogInterface) {
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                    as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            behavior.skipCollapsed = true
        }
    }
}
