/*
 * Lets the user pick a new status for a listing from a set of checkable buttons, then opens the
 * status-specific editing step inside the parent MlsEditFragment. The arguments read in onCreate
 * fill the lateinit fields that onViewCreated and the click handlers rely on. The selected status
 * is the fragment's single piece of state: it starts from the listing's current status, is
 * overridden by saved state, changes on each button click, drives which button is checked, and
 * decides which child fragment the next button opens.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsEditFragmentStatusBinding
import com.melrerex.dispose
import com.melrerex.setVisible
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

class ListingStatusFragment : BaseFragment2(R.layout.mls_edit_fragment_status), ActionModeListener {

    private val binding by fragmentViewBinding(MlsEditFragmentStatusBinding::bind)

    /**
     * Resolved on every access; throws if this fragment is not hosted as a child of an
     * MlsEditFragment.
     */
    private val statusListener: MlsEditFragment
        get() = requireParentFragment() as MlsEditFragment

    /**
     * These three are set only in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mlsNumber: String
    private lateinit var listingMlsData: ListingMlsData
    private lateinit var attribute: EditableField

    /**
     * Unknown matches no button, so nothing is checked and the next button does nothing until a
     * status is chosen.
     */
    private var status: ListingStatus2 = ListingStatus2.Unknown

    /**
     * Disposed in onDestroyView, so each new view gets its own click subscription.
     */
    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! assertions fail fast when the fragment was not built through newInstance.
        mlsNumber = requireArguments().getString(ARG_MLS_NUM)!!
        listingMlsData = requireArguments().getParcelable<ListingMlsData>(ARG_LISTING_MLS_DATA)!!
        // A missing argument comes back as null and the cast to the non-null type throws.
        attribute = requireArguments().getSerializable(ARG_LISTING_ATTRIBUTE) as EditableField

        status = listingMlsData.status

        Timber.d("#%s -> %s", mlsNumber, attribute)

        // A saved selection takes priority over the listing's stored status, so the user's choice
        // survives recreation.
        if (savedInstanceState?.containsKey(KEY_STATE_STATUS) == true) {
            status = savedInstanceState.getSerializable(KEY_STATE_STATUS) as ListingStatus2
        }
    }

    /**
     * Click streams are disposed before the view is torn down, so no click reaches a destroyed
     * binding.
     */
    override fun onDestroyView() {
        dispose(subscription)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the selection to the buttons each time the fragment resumes, in addition to
        // the call in onViewCreated.
        updateCheckedButtons()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the selection is saved; the other fields are rebuilt from the arguments.
        outState.putSerializable(KEY_STATE_STATUS, status)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the next button above the keyboard and the navigation bar.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val imeInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.ime())
            // The margin is the larger inset, as the keyboard's already covers the navigation bar,
            // e.g. a keyboard of 800 px and a navigation bar of 48 px give 800 px.
            val navigationBarsInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.navigationBars())

            val nextButtonLayoutParams = (binding.nextButton.layoutParams as ConstraintLayout.LayoutParams)
            nextButtonLayoutParams.bottomMargin = maxOf(imeInsets.bottom, navigationBarsInsets.bottom)
            // Assigning the params back makes the button take the new margin.
            binding.nextButton.layoutParams = nextButtonLayoutParams

            // The insets are returned as they came, so views further down still receive them.
            windowInsets
        }

        binding.titleView.setText(attribute.subtitle)

        // A coming-soon listing can only become active or terminated.
        if (listingMlsData.status == ListingStatus2.ComingSoon) {
            binding.statusPendingCheckableButton.setVisible(false)
            binding.statusOptionPendingCheckableButton.setVisible(false)
            binding.statusPendingShowCheckableButton.setVisible(false)
            binding.statusSoldCheckableButton.setVisible(false)
            binding.statusLeasedCheckableButton.setVisible(false)
            binding.statusWithdrawnCheckableButton.setVisible(false)
        } else {
            // isRental may be null: a rental hides Sold, a sale hides Leased, and an unknown value
            // keeps both visible.
            when (listingMlsData.isRental) {
                true -> binding.statusSoldCheckableButton.setVisible(false)
                false -> binding.statusLeasedCheckableButton.setVisible(false)
                else -> {}
            }
        }

        updateCheckedButtons()

        // Each click is mapped to its button, then looked up in a freshly built button-to-status
        // map, so one subscriber handles all eight buttons; a missing key would fail the !! and
        // reach the error handler.
        subscription = Observable.merge(
            listOf(
                binding.statusActiveCheckableButton.clicks().map { binding.statusActiveCheckableButton },
                binding.statusPendingCheckableButton.clicks().map { binding.statusPendingCheckableButton },
                binding.statusOptionPendingCheckableButton.clicks().map { binding.statusOptionPendingCheckableButton },
                binding.statusPendingShowCheckableButton.clicks().map { binding.statusPendingShowCheckableButton },
                binding.statusSoldCheckableButton.clicks().map { binding.statusSoldCheckableButton },
                binding.statusLeasedCheckableButton.clicks().map { binding.statusLeasedCheckableButton },
                binding.statusWithdrawnCheckableButton.clicks().map { binding.statusWithdrawnCheckableButton },
                binding.statusTerminatedCheckableButton.clicks().map { binding.statusTerminatedCheckableButton }
            )
        )
            .map { v -> buildStatusButtonMap()[v]!! }
            .subscribe(
                { s ->
                    status = s
                    // Recomputing every button makes the group behave like radio buttons: only the
                    // clicked one stays checked.
                    updateCheckedButtons()
                },
                {
                    Timber.e(it)
                    Toast.makeText(activity, R.string.error_occurred, Toast.LENGTH_SHORT).show()
                    // Any error in the click stream ends the whole screen rather than leaving an
                    // unresponsive list.
                    activity?.finish()
                }
            )

        binding.nextButton.setOnClickListener {
            // Statuses that match no branch, such as Unknown, leave the screen unchanged.
            when (status) {
                ListingStatus2.Active -> statusListener.replaceChildFragment(
                    EditStatusActiveFragment.newInstance(
                        mlsNumber = mlsNumber,
                        listingMlsData = listingMlsData,
                        attribute = attribute
                    )
                )

                // The three pending statuses share one fragment, differing only by the type passed
                // in.
                ListingStatus2.Pending -> statusListener.replaceChildFragment(
                    EditStatusPendingFragment.newInstance(
                        mlsNumber = mlsNumber,
                        listingMlsData = listingMlsData,
                        attribute = attribute,
                        type = EditStatusPendingFragment.Type.PENDING
                    )
                )

                ListingStatus2.OptionPending -> statusListener.replaceChildFragment(
                    EditStatusPendingFragment.newInstance(
                        mlsNumber = mlsNumber,
                        listingMlsData = listingMlsData,
                        attribute = attribute,
                        type = EditStatusPendingFragment.Type.OPTION_PENDING
                    )
                )

                ListingStatus2.PendingContinueToShow -> statusListener.replaceChildFragment(
                    EditStatusPendingFragment.newInstance(
                        mlsNumber = mlsNumber,
                        listingMlsData = listingMlsData,
                        attribute = attribute,
                        type = EditStatusPendingFragment.Type.PENDING_SHOW
                    )
                )

                // Sold and Leased share one fragment, told apart by type.
                ListingStatus2.Sold -> statusListener.replaceChildFragment(
                    EditStatusSoldFragment.newInstance(
                        mlsNumber = mlsNumber,
                        listingMlsData = listingMlsData,
                        attribute = attribute,
                        type = EditStatusSoldFragment.Type.SOLD
                    )
                )

                ListingStatus2.Leased -> statusListener.replaceChildFragment(
                    EditStatusSoldFragment.newInstance(
                        mlsNumber = mlsNumber,
                        listingMlsData = listingMlsData,
                        attribute = attribute,
                        type = EditStatusSoldFragment.Type.LEASED
                    )
                )

                // Withdrawn and Terminated share one fragment, built through create instead of
                // newInstance.
                ListingStatus2.Withdrawn -> statusListener.replaceChildFragment(
                    EditStatusWithdrawnTerminatedFragment.create(
                        mlsNumber = mlsNumber,
                        listingMlsData = listingMlsData,
                        attribute = attribute,
                        type = EditStatusWithdrawnTerminatedFragment.Type.WITHDRAWN
                    )
                )

                ListingStatus2.Terminated -> statusListener.replaceChildFragment(
                    EditStatusWithdrawnTerminatedFragment.create(
                        mlsNumber = mlsNumber,
                        listingMlsData = listingMlsData,
                        attribute = attribute,
                        type = EditStatusWithdrawnTerminatedFragment.Type.TERMINATED
                    )
                )

                else -> {}
            }
        }
    }

    /**
     * Built again from the current binding on each call, so the keys are always this view's
     * buttons; it holds eight entries, one per button.
     */
    private fun buildStatusButtonMap(): Map<MlsEditCheckableButton, ListingStatus2> = buildMap {
        put(binding.statusActiveCheckableButton, ListingStatus2.Active)
        put(binding.statusPendingCheckableButton, ListingStatus2.Pending)
        put(binding.statusOptionPendingCheckableButton, ListingStatus2.OptionPending)
        put(binding.statusPendingShowCheckableButton, ListingStatus2.PendingContinueToShow)
        put(binding.statusSoldCheckableButton, ListingStatus2.Sold)
        put(binding.statusLeasedCheckableButton, ListingStatus2.Leased)
        put(binding.statusWithdrawnCheckableButton, ListingStatus2.Withdrawn)
        put(binding.statusTerminatedCheckableButton, ListingStatus2.Terminated)
    }

    private fun updateCheckedButtons() {
        // Hidden buttons are updated too, so a hidden status restored from saved state still shows
        // as checked on the view.
        buildStatusButtonMap().forEach { (b, s) -> b.isChecked = status == s }
    }

    companion object Factory {

        private const val ARG_MLS_NUM = "MLS_NUM"
        private const val ARG_LISTING_MLS_DATA = "LISTING_MLS_DATA"
        private const val ARG_LISTING_ATTRIBUTE = "LISTING_ATTRIBUTE"

        /**
         * Kept apart from the argument keys because it is written to the saved-state bundle, not
         * the arguments.
         */
        private const val KEY_STATE_STATUS = "STATE_STATUS"

        fun newInstance(
            mlsNumber: String,
            listingMlsData: ListingMlsData,
            attribute: EditableField
        ): ListingStatusFragment = ListingStatusFragment().apply {
            // The listing data has to be Parcelable and the attribute Serializable, because
            // onCreate reads them back with getParcelable and getSerializable.
            arguments = bundleOf(
                ARG_MLS_NUM to mlsNumber,
                ARG_LISTING_MLS_DATA to listingMlsData,
                ARG_LISTING_ATTRIBUTE to attribute
            )
        }

    }
}
