/*
 * Shows a full-height bottom-sheet dialog for editing a drive-time search filter: an address, an
 * arrival time and a travel time. The address comes from autocomplete results or from the device
 * location. User actions are forwarded to DriveTimeFilterViewModel, and every state it publishes
 * re-renders all three fields, so the view model holds the single copy of the filter being edited.
 * The location path asks for permission, then for location settings, then fetches the current
 * location; a refusal at either step falls back to the last known location. Apply and Reset
 * publish a fragment result under REQUEST_KEY and then dismiss the dialog; newInstance puts the
 * starting state into the arguments.
 */
package com.melrerex.ui.dashboard.search.filters.forms

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.ViewUtils
import com.melrerex.data.filters.SearchFilter
import com.melrerex.shouldShowAnyRationale
import com.melrerex.ui.AutocompleteAdapter
import com.melrerex.ui.base.LocationSettingsRequestActivity
import app.ui.binding.DriveTimeFilterBinding
import timber.log.Timber

class DriveTimeFilterDialogFragment : HiltFilterFragmentBaseB() {

    private var _binding: DriveTimeFilterBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<DriveTimeFilterViewModel>()

    private var placesAdapter: AutocompleteAdapter? = null
    /**
     * Kept in a field so the state observer can detach and reattach this exact instance around
     * programmatic text updates.
     */
    private var addressWatcher: TextWatcher? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(result)
        }

    @SuppressLint("MissingPermission")
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLocationSettingsResult(result)
        }

    /**
     * Takes the location request from DriveTimeFilterViewModel; the no-animation flag keeps the
     * intermediate activity from visibly transitioning in.
     */
    private fun launchLocationSettings() {
        val intent = LocationSettingsRequestActivity
            .createIntent(requireContext(), DriveTimeFilterViewModel.locationRequest)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        locationSettingsLauncher.launch(intent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Assumes the base class builds a BottomSheetDialog; expansion waits for the show listener
        // because the sheet view only exists once the dialog is shown.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { di -> expandBottomSheet(di) }
        }
    }

    /**
     * Expands the bottom sheet to full height as soon as the dialog is shown.
     * */
    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            .let { bottomSheet ->
                bottomSheet.updateLayoutParams<ViewGroup.LayoutParams> {
                    // Makes the sheet fill the screen; skipCollapsed makes a downward drag hide
                    // the sheet instead of stopping at the peek height.
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DriveTimeFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * References are dropped before super so nothing keeps the destroyed view hierarchy alive
     * while the fragment instance survives.
     */
    override fun onDestroyView() {
        placesAdapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener { onCloseClick(it) }

        placesAdapter = AutocompleteAdapter(requireContext())
        binding.addressEditText.setAdapter(placesAdapter!!)

        addressWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every character change starts a new search; a null CharSequence is sent as an
                // empty query.
                viewModel.searchAddresses(s?.toString().orEmpty())
            }
        }
        binding.addressEditText.addTextChangedListener(addressWatcher)

        binding.addressEditText.setOnItemClickListener { parent, v, position, id ->
            onAddressItemClick(parent, v, position, id)
        }
        binding.useMyLocation.setOnClickListener { onUseLocationClick(it) }
        binding.arrivalTimeSelection.setOnClickListener { onArrivalTimeClick(it) }
        binding.travelTimeSelection.setOnClickListener { onTravelTimeClick(it) }
        binding.reset.setOnClickListener { onResetClick(it) }
        binding.applyButton.setOnClickListener { onApplyClick(it) }

        viewModel.getStateLiveData().observe(viewLifecycleOwner) { state ->
            Timber.d(state.toString())

            // Keep the programmatic text change from triggering a new address search
            binding.addressEditText.removeTextChangedListener(addressWatcher)
            // Runs only while the watcher is detached, as the comment above explains, and it
            // overwrites whatever the user has typed.
            binding.addressEditText.setText(state.address)
            binding.addressEditText.addTextChangedListener(addressWatcher)

            // The first label doubles as the hint. When the selected label equals it, the text
            // becomes null so the hint shows; with labels [A, B, C], index 0 shows hint A and
            // index 2 shows C.
            binding.arrivalTimeSelection.hint = state.arrivalTimeLabels.first()
            binding.arrivalTimeSelection.text = state.arrivalTimeLabels[state.arrivalTimeSelectedIndex]
                .takeIf { it != binding.arrivalTimeSelection.hint }

            binding.travelTimeSelection.hint = state.travelTimeLabels.first()
            binding.travelTimeSelection.text = state.travelTimeLabels[state.travelTimeSelectedIndex]
                .takeIf { it != binding.travelTimeSelection.hint }
        }

        viewModel.getAutocompleteResults().observe(viewLifecycleOwner) {
            placesAdapter?.setPlaces(it!!)
        }

        viewModel.getProgressLiveData().observe(viewLifecycleOwner) {
            // The value is a string resource id; 0 means nothing is loading, so any shown loader
            // is dismissed.
            if (it != 0) {
                showLoader(getString(it!!))
            } else {
                dismissLoader()
            }
        }
    }

    private fun onAddressItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // The view model is told only when the adapter has an item at that position, but focus is
        // cleared and the keyboard is hidden in every case.
        placesAdapter?.getItem(position)?.let { place ->
            viewModel.selectPlace(place)
        }
        binding.addressEditText.clearFocus()
        ViewUtils.hideKeyboard(binding.addressEditText)
    }

    private fun onUseLocationClick(view: View) {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // When the permissions are already granted, the request is skipped and the flow goes
        // straight to the location settings check.
        if (ViewUtils.hasPermissions(requireContext(), permissions)) {
            launchLocationSettings()
        } else {
            permissionsLauncher.launch(permissions)
        }
    }

    private fun onArrivalTimeClick(view: View) {
        // Reads the latest published state, so the popup opens on the currently selected index.
        val state = viewModel.getStateLiveData().value!!
        showPopupSelection(
            binding.arrivalTimeSelection,
            state.arrivalTimeLabels,
            state.arrivalTimeSelectedIndex
        ) { viewModel.setArrivalTimeIndex(it) }
    }

    private fun onTravelTimeClick(view: View) {
        val state = viewModel.getStateLiveData().value!!
        showPopupSelection(
            binding.travelTimeSelection,
            state.travelTimeLabels,
            state.travelTimeSelectedIndex
        ) { viewModel.setTravelTimeIndex(it) }
    }

    private fun onResetClick(view: View) {
        // dismiss() after the FragmentManager has saved state would throw IllegalStateException,
        // so the click is dropped; an empty result bundle tells the listener to reset the filter.
        if (parentFragmentManager.isStateSaved) {
            Timber.w("Ignoring onResetButtonClick(): FragmentManager has already saved its state")
            return
        }
        setFragmentResult(REQUEST_KEY, bundleOf())
        dismiss()
    }

    private fun onApplyClick(view: View) {
        val state = viewModel.getStateLiveData().value!!

        // An incomplete state only shows an alert; no result is sent and the dialog stays open.
        if (!state.isComplete) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(com.melrerex.androidapp.R.string.drive_time_incomplete_message)
                .setPositiveButton(com.melrerex.androidapp.R.string.drive_time_incomplete_dismiss, null)
                .show()
            return
        }

        if (parentFragmentManager.isStateSaved) {
            Timber.w("Ignoring onApplyButtonClick(): FragmentManager has already saved its state")
            return
        }
        // The listener reads these four keys; the selected indices refer to the label lists the
        // fragment was created with.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                PARAM_ADDRESS to state.address,
                PARAM_CENTER_LAT_LNG to state.centerLatLng,
                PARAM_ARRIVAL_TIME_SELECTED_INDEX to state.arrivalTimeSelectedIndex,
                PARAM_TRAVEL_TIME_SELECTED_INDEX to state.travelTimeSelectedIndex
            )
        )
        dismiss()
    }

    private fun onCloseClick(view: View) {
        // Sends no result, so the caller keeps its previous filter; state loss is tolerated
        // because nothing needs committing.
        dismissAllowingStateLoss()
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        // Granting either permission, coarse alone for example, is enough to continue to the
        // settings check.
        if (result.values.any { it }) {
            launchLocationSettings()
            return
        }

        // The toast shows only when shouldShowAnyRationale returns false for the requested
        // permissions; the last-location fetch runs whether or not it shows.
        if (!requireActivity().shouldShowAnyRationale(*result.keys.toTypedArray())) {
            Toast.makeText(requireContext(), com.melrerex.androidapp.R.string.location_permission_denied_message, Toast.LENGTH_LONG).show()
        }

        viewModel.fetchLastLocationAddress()
    }

    private fun onLocationSettingsResult(result: ActivityResult) {
        // Only RESULT_OK triggers a fresh location fetch; any other result code, including a
        // cancel, toasts and uses the last known location.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.fetchCurrentLocationAddress()
        } else {
            Toast
                .makeText(requireContext(), com.melrerex.androidapp.R.string.location_settings_disabled_message, Toast.LENGTH_LONG)
                .show()
            viewModel.fetchLastLocationAddress()
        }
    }

    private fun showPopupSelection(
        view: DriveTimeFilterSelectionView,
        list: List<String>,
        selectedIndex: Int,
        onItemSelected: (Int) -> Unit
    ) {
        val popupWindow = ListPopupWindow(requireContext())
        popupWindow.anchorView = view
        popupWindow.isModal = true
        popupWindow.setDropDownGravity(Gravity.NO_GRAVITY)
        // Drops the popup 2 pixels below its anchor and makes it as wide as the anchor view.
        popupWindow.verticalOffset = 2
        popupWindow.width = view.width

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )

        popupWindow.setAdapter(adapter)
        popupWindow.setOnItemClickListener { _, _, position, _ ->
            onItemSelected(position)
            popupWindow.dismiss()
        }
        // The popup must be shown first because ListPopupWindow creates its ListView on show, so
        // listView is null before this call.
        popupWindow.show()

        val listView = popupWindow.listView!!
        // Single-choice mode lets setSelection mark the current item, and the text direction and
        // alignment follow the anchor for right-to-left layouts.
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.textDirection = view.textDirection
        listView.textAlignment = view.textAlignment

        popupWindow.setSelection(selectedIndex)
    }

    companion object {
        /**
         * These keys form the result contract between this dialog and whoever listens for
         * REQUEST_KEY.
         */
        const val REQUEST_KEY = "DRIVE_TIME_REQUEST_KEY"

        const val PARAM_ADDRESS = "DRIVE_TIME_PARAM_ADDRESS"
        const val PARAM_CENTER_LAT_LNG = "DRIVE_TIME_PARAM_CENTER_LAT_LNG"
        const val PARAM_ARRIVAL_TIME_SELECTED_INDEX = "DRIVE_TIME_PARAM_ARRIVAL_TIME_SELECTED_INDEX"
        const val PARAM_TRAVEL_TIME_SELECTED_INDEX = "DRIVE_TIME_PARAM_TRAVEL_TIME_SELECTED_INDEX"

        @JvmStatic
        fun newInstance(driveTimeAppFilter: SearchFilter.DriveTime): DriveTimeFilterDialogFragment {
            // Copies the address, center and both label and index pairs from the filter into one
            // model that travels in the arguments bundle under "STATE_MODEL".
            val model = DriveTimeFilterStateModel(
                address = driveTimeAppFilter.addressAppFilter.value,
                centerLatLng = driveTimeAppFilter.centerLatLng,
                arrivalTimeLabels = driveTimeAppFilter.arrivalTimeAppFilter.labels,
                arrivalTimeSelectedIndex = driveTimeAppFilter.arrivalTimeAppFilter.selectedIndex,
                travelTimeLabels = driveTimeAppFilter.travelTimeAppFilter.labels,
                travelTimeSelectedIndex = driveTimeAppFilter.travelTimeAppFilter.selectedIndex
            )
            return DriveTimeFilterDialogFragment().apply {
                arguments = bundleOf("STATE_MODEL" to model)
            }
        }
    }
}
