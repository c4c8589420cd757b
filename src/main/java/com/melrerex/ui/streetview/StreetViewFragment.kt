/*
 * Shows a Street View panorama for a place given to newInstance, with the given title on a
 * toolbar. onCreate reads the title and LatLng from the arguments. onViewCreated then sets up
 * window insets and the back button and asks the child SupportStreetViewPanoramaFragment for its
 * panorama. When the panorama is ready it is moved to the target, and the first location it
 * reports does one of two things: it shows an error dialog that closes the screen when dismissed,
 * or it turns the camera to face the target. Back navigation, from the toolbar and after the
 * dialog, goes through the activity's OnBackPressedDispatcher.
 */
package com.melrerex.ui.streetview

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.google.android.gms.maps.model.StreetViewSource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.maps.android.SphericalUtil
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.StreetViewFragmentBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.StreetViewChangeListener
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener

class StreetViewFragment : BaseFragment2(R.layout.app_bar_fragment), ActionModeListener {

    companion object Factory {

        private const val TITLE_KEY = "TITLE"
        private const val LAT_LNG_KEY = "LAT_LNG"

        /**
         * Both values go into the arguments bundle so they are restored with the fragment; the
         * LatLng is stored as a Parcelable, which is how onCreate reads it back.
         */
        fun newInstance(title: String, latLng: LatLng): StreetViewFragment {
            return StreetViewFragment().apply {
                arguments = bundleOf(
                    TITLE_KEY to title,
                    LAT_LNG_KEY to latLng
                )
            }
        }
    }

    private val binding: StreetViewFragmentBinding by fragmentViewBinding(StreetViewFragmentBinding::bind)
    private lateinit var title: String
    private lateinit var latLng: LatLng

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required: a fragment built without newInstance fails here with an
        // IllegalStateException carrying the given message, before any view exists.
        title = checkNotNull(requireArguments().getString(TITLE_KEY)) {
            "Title is missing."
        }
        latLng = checkNotNull(requireArguments().getParcelable(LAT_LNG_KEY)) {
            "LatLng is missing."
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied by hand so the toolbar sits below the status bar and the panorama
        // clears the navigation bar; see applyWindowInsets.
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        (childFragmentManager.findFragmentById(R.id.map) as SupportStreetViewPanoramaFragment)
            .getStreetViewPanoramaAsync(::onPanoramaReady)
    }

    /**
     * Always reports false to ActionModeListener, whatever the panorama's state.
     */
    override fun isActionModeDismissible() = false

    /**
     * Called when the child fragment found by R.id.map in onViewCreated delivers its panorama;
     * that fragment must be a SupportStreetViewPanoramaFragment or the cast there throws.
     */
    private fun onPanoramaReady(panorama: StreetViewPanorama) {
        // OUTDOOR limits the search to outdoor imagery near the target; the outcome arrives
        // through the change listener set next, which passes each new location to handleLocation.
        panorama.setPosition(latLng, StreetViewSource.OUTDOOR)
        panorama.setOnStreetViewPanoramaChangeListener(StreetViewChangeListener(::handleLocation))
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Applies the top system-bar inset as the toolbar's top margin and the bottom one as the
     * panorama container's bottom padding, keeping the other margins and paddings. For example, a
     * 63 px status bar and a 48 px navigation bar give a 63 px top margin and 48 px bottom
     * padding. The insets are returned unchanged so child views still receive them.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        val toolbarParams = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
        toolbarParams.setMargins(
            toolbarParams.leftMargin,
            bars.top,
            toolbarParams.rightMargin,
            toolbarParams.bottomMargin
        )

        // Reassigning layoutParams requests a new layout; changing the margins on the existing
        // object does not.
        binding.toolbar.layoutParams = toolbarParams

        binding.fragmentContainerView.apply {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                bars.bottom
            )
        }

        return insets
    }

    private fun alignCameraToTarget(
        location: StreetViewPanoramaLocation,
        panorama: StreetViewPanorama
    ) {
        // Removing the listener first makes the alignment happen once, so later moves through the
        // panorama do not re-aim the camera.
        panorama.setOnStreetViewPanoramaChangeListener(null)
        // Heading in degrees from the panorama's actual position to the target, from -180 to 180;
        // a panorama found due south of the target gives about 0, so the camera looks north toward
        // it.
        val bearing = SphericalUtil.computeHeading(location.position, latLng)
        // Only the bearing is set, so tilt and zoom take the builder's defaults; the turn animates
        // over 500 ms.
        panorama.animateTo(StreetViewPanoramaCamera.Builder().bearing(bearing.toFloat()).build(), 500)
    }

    /**
     * A null location means no panorama was found near the target.
     */
    private fun handleLocation(location: StreetViewPanoramaLocation?) {
        if (location == null) {
            // The OK button has no handler of its own, so any dismissal, OK included, closes the
            // screen through goBackOnDismiss.
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.street_view_not_available)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(::goBackOnDismiss)
                .show()
        } else {
            (childFragmentManager.findFragmentById(R.id.map) as SupportStreetViewPanoramaFragment)
                .getStreetViewPanoramaAsync {
                    // The panorama is fetched again from the child fragment rather than kept in a
                    // field, and the camera is then aimed at the target.
                    alignCameraToTarget(location, it)
                }
        }
    }

    private fun goBackOnDismiss(di: DialogInterface) {
        // If the fragment is no longer attached when the dialog is dismissed, activity is null and
        // nothing happens.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
