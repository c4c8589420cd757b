/*
 * Shows an agent's photo full-screen under a toolbar titled with the agent's name, reading the
 * member number, name and photo `Uri` from arguments that `newInstance` builds. The upload menu
 * item appears only when the session's member number matches the agent's. The upload dialog runs
 * as a child fragment. Its result is passed on to the parent under `PHOTO_REQUEST_KEY`, and the
 * photo is then reloaded from the session, or the screen backs out if the session has no photo.
 * The toolbar's top margin follows the system bar insets.
 */
package com.melrerex.ui.details.agent

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import coil.load
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentAgentPhotoBinding
import com.melrerex.showSafely
import com.melrerex.ui.account_settings.UploadPhotoDialog
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class AgentPhotoFragment :
    BaseFragment2(R.layout.details_fragment_agent_photo),
    ActionModeListener {

    private val binding by fragmentViewBinding(DetailsFragmentAgentPhotoBinding::bind)

    /**
     * A null or missing argument reads back as -1 in `onCreate`, so -1 stands for "no member
     * number".
     */
    private var memberNumber: Int? = -1

    private lateinit var agentName: String

    private lateinit var agentPhoto: Uri

    var callback: (() -> Unit)? = null

    private fun loadPhoto() {
        with(binding) {
            // Coil loads the `Uri` into the image view asynchronously, and each call replaces the
            // image shown before.
            photo.load(agentPhoto)
        }
    }

    private fun showUploadDialog() {
        UploadPhotoDialog().showSafely(childFragmentManager, "UPLOAD_PHOTO")
    }

    override fun isActionModeDismissible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` reads below throw if the fragment was built without `newInstance`, which always
        // supplies all three keys.
        memberNumber = requireArguments().getInt(ARG_MEMBER_NUMBER, -1)
        agentName = requireArguments().getString(ARG_NAME)!!
        agentPhoto = requireArguments().getParcelable<Uri>(ARG_PHOTO)!!
        // After an upload, show the new photo or close when none is left.
        childFragmentManager.setFragmentResultListener("UPLOAD_PHOTO_REQUEST_KEY", this) { _, _ ->
            setFragmentResult(PHOTO_REQUEST_KEY, bundleOf())
            // The result bundle is ignored, and the new photo is taken from the session user.
            val photoUri = UserSession.getUser().bestPhoto
            if (photoUri == null) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                // Only the field changes, not the arguments, so a recreated fragment shows the
                // argument photo again.
                agentPhoto = photoUri
                loadPhoto()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: with a 24px status bar, the toolbar gets a top margin of 24 and keeps its other
        // margins. The insets are returned unchanged.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<FrameLayout.LayoutParams> {
                setMargins(leftMargin, bars.top, rightMargin, bottomMargin)
            }
            insets
        }
        binding.toolbar.title = agentName
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Must run before the `findItem` lookup below, which would otherwise get null and fail on
        // `isVisible`.
        binding.toolbar.inflateMenu(R.menu.agent_photo)
        binding.toolbar.setOnMenuItemClickListener {
            // Returning true marks the upload click as handled, and other items fall through.
            if (it.itemId == R.id.upload) {
                showUploadDialog()
                true
            } else {
                false
            }
        }
        // Set once per view creation. Example: agent 42 and session member 42 give a visible item,
        // and a -1 argument hides it unless the session number equals -1.
        binding.toolbar.menu.findItem(R.id.upload).isVisible =
            UserSession.hasMemberNumber() && memberNumber == UserSession.getMemberNumber()
        loadPhoto()
    }

    companion object {

        /**
         * Key under which the parent fragment manager receives a notice after each upload result.
         */
        const val PHOTO_REQUEST_KEY = "AGENT_PHOTO_REQUEST_KEY"

        private const val ARG_MEMBER_NUMBER = "AGENT_MEMBER_NUMBER"

        private const val ARG_NAME = "AGENT_NAME"

        private const val ARG_PHOTO = "AGENT_PHOTO"

        @JvmStatic
        fun newInstance(memberNumber: Int?, agentName: String, agentPhoto: Uri): AgentPhotoFragment {
            return AgentPhotoFragment().apply {
                arguments = bundleOf(
                    ARG_MEMBER_NUMBER to memberNumber,
                    ARG_NAME to agentName,
                    ARG_PHOTO to agentPhoto
                )
            }
        }

    }

}
