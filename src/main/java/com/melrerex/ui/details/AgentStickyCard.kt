/*
 * A card that hides by sliding down by its own height and shows one of two button groups.
 * bindAgentDetails and bindListingDetails store a ContactAgentModel and chat status, then show the
 * contact group; reset drops them and shows the edit group instead. Contact and chat taps open a
 * contact bottom sheet through fragmentManager. Schedule, quick edit and open matrix taps go to
 * listener. Show and hide animate only when the view is laid out; otherwise they set translation
 * directly, and a layout listener keeps a hidden card offset by its measured height.
 */
package com.melrerex.ui.details

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.ui.base.MotionInterpolators
import app.ui.binding.ButtonGroupBinding
import com.melrerex.androidapp.R

class AgentStickyCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ButtonGroupBinding.inflateInto(LayoutInflater.from(context), this)
    /**
     * Non-null only while a slide animation runs. The layout listener skips hidden cards while it
     * is set, so it never fights the animation.
     */
    private var animator: ViewPropertyAnimator? = null
    private var contactAgent: ContactAgentModel? = null
    private var chatStatus: ChatStatusExtended? = null
    /**
     * State requested by the last show or hide, recorded before any animation starts.
     */
    private var hidden = false

    /**
     * Must be set by the host; while null, contact and chat taps do nothing.
     */
    var fragmentManager: FragmentManager? = null
    var listener: Listener? = null

    init {
        setupCard(context, attrs, defStyleAttr)
        // Keeps a hidden card pushed down by its laid-out height, including a hide made before layout.
        addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            if (hidden && animator == null) translationY = (bottom - top).toFloat()
        }
    }

    /**
     * After this call contact taps do nothing until one of the bind methods runs again.
     */
    fun reset(showQuickEditButton: Boolean, showOpenMatrixButton: Boolean) {
        contactAgent = null
        chatStatus = null
        updateEditButtons(showQuickEditButton, showOpenMatrixButton)
    }

    fun bindAgentDetails(agent: AgentDetails, chatStatus: ChatStatusExtended?) {
        this.contactAgent = ContactAgentModel.fromAgentDetails(agent)
        this.chatStatus = chatStatus
        bindContactButtons()
    }

    /**
     * The listing is always treated as the listing agent; presented becomes isPresentedBy.
     */
    fun bindListingDetails(listing: ListingDetails, chatStatus: ChatStatusExtended?, presented: Boolean) {
        this.contactAgent = ContactAgentModel.fromListingDetails(listing, isListingAgent = true, isPresentedBy = presented)
        this.chatStatus = chatStatus
        bindContactButtons()
    }

    fun show() {
        slide(true)
    }

    fun hide() {
        slide(false)
    }

    /**
     * Cancels any running slide and records the target before deciding how to move. Hiding targets
     * the current height: a 120 px tall card goes to translationY 120. Before the first layout,
     * height is 0. A hide then hits the equality check and returns with hidden already true, and
     * the layout listener applies the real height. While unlaid or awaiting layout, the value is
     * set without animation.
     */
    private fun slide(shouldShow: Boolean) {
        animator?.cancel()
        clearAnimation()
        hidden = !shouldShow
        val translationTarget = if (shouldShow) 0f else height.toFloat()
        val (duration, interpolator) =
            if (shouldShow) 225L to MotionInterpolators.emphasizedInterpolator
            else 175L to MotionInterpolators.decelerateInterpolator
        if (translationY == translationTarget) return
        if (!isLaidOut || isLayoutRequested) {
            translationY = translationTarget
        } else {
            // The end listener clears animator, which lets the layout listener again correct a
            // hidden card's offset.
            animator = animate()
                .translationY(translationTarget)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animator = null
                    }
                })
        }
    }

    /**
     * Rounds only the top corners by 8 dp and sets 8 dp elevation. In the layout editor, the raw
     * value 8 replaces the dp conversion.
     */
    private fun setupCard(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val radius = if (isInEditMode) 8f else AppHelpers.dpToPx(8).toFloat()
        elevation = if (isInEditMode) 8f else AppHelpers.dpToPx(8).toFloat()
        val background = MaterialShapeDrawable.createWithElevationOverlay(context, elevation)
        background.shapeAppearanceModel = background.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCornerSize(radius)
            .setTopRightCornerSize(radius)
            .build()
        this.background = background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) focusable = View.NOT_FOCUSABLE
        // A clickable card consumes taps on its empty areas instead of passing them to views
        // behind it.
        isClickable = true
        // The whole button-group root acts as a second trigger for the contact sheet.
        binding.root.setOnClickListener(::onChatClick)
        binding.contactButton.setOnClickListener(::onContactClick)
        binding.scheduleShowingButton.setOnClickListener(::onScheduleClick)
    }

    private fun onChatClick(view: View) {
        openContactSheet()
    }

    private fun onContactClick(view: View) {
        openContactSheet()
    }

    private fun onScheduleClick(view: View) {
        listener?.onScheduleShowing()
    }

    /**
     * Needs both a bound agent and a fragmentManager; missing either makes the tap a no-op.
     */
    private fun openContactSheet() {
        val agent = contactAgent ?: return
        fragmentManager?.let {
            val fragment = ContactAgentBottomSheetFragment.newInstance(
                contactAgentModel = agent,
                chatStatus = chatStatus,
            )
            ViewUtils.showFragment(fragment, it, "CONTACT_AGENT_BOTTOM_SHEET_FRAGMENT")
        }
    }

    /**
     * The contact button shows when any channel exists: non-blank phone, non-blank email, chat
     * enabled or a website. For example, a blank phone, a set email and a null chat status still
     * show it via email. The edit group is hidden so only one group is visible.
     */
    private fun bindContactButtons() {
        val agent = contactAgent ?: return
        binding.contactButton.setText(
            if (agent.showingAvailable) {
                R.string.contactButtonShowingLabel
            } else {
                R.string.contactButtonLabel
            }
        )
        val showPhoneButton = !agent.phone.isNullOrBlank()
        val showEmailButton = !agent.email.isNullOrBlank()
        // == true counts a null chat status as chat disabled.
        val showChatButton = chatStatus?.isChatEnabled == true
        val showWebsiteButton = agent.websiteUrl != null
        ViewUtils.setVisible(binding.contactButtonsLayout, true)
        ViewUtils.setVisible(binding.contactButton, showPhoneButton || showEmailButton || showChatButton || showWebsiteButton)
        ViewUtils.setVisible(binding.scheduleShowingButton, agent.showingAvailable)
        ViewUtils.setVisible(binding.editButtonsLayout, false)
    }

    /**
     * With both flags false the card shows no buttons at all. Click listeners are reattached on
     * every call.
     */
    private fun updateEditButtons(showQuickEditButton: Boolean, showOpenMatrixButton: Boolean) {
        ViewUtils.setVisible(binding.contactButtonsLayout, false)
        ViewUtils.setVisible(binding.contactButton, false)
        ViewUtils.setVisible(binding.scheduleShowingButton, false)
        ViewUtils.setVisible(binding.editButtonsLayout, showQuickEditButton || showOpenMatrixButton)
        binding.quickEditButton.setOnClickListener(::onQuickEditClick)
        ViewUtils.setVisible(binding.quickEditButton, showQuickEditButton)
        binding.openMatrixButton.setOnClickListener(::onOpenMatrixClick)
        ViewUtils.setVisible(binding.openMatrixButton, showOpenMatrixButton)
    }

    private fun onQuickEditClick(view: View) {
        listener?.onQuickEdit()
    }

    private fun onOpenMatrixClick(view: View) {
        listener?.onOpenMatrix()
    }

    /**
     * Keeps the background's elevation overlay in step with the parent's absolute elevation and
     * with later setElevation calls.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MaterialShapeUtils.setParentAbsoluteElevation(this)
    }

    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        MaterialShapeUtils.setElevation(this, elevation)
    }

    /**
     * Actions the card does not handle itself; taps are dropped while listener is null.
     */
    interface Listener {
        fun onQuickEdit()
        fun onScheduleShowing()
        fun onOpenMatrix()
    }
}
