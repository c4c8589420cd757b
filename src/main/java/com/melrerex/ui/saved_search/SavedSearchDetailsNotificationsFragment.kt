/*
 * Shows a saved search's notification switches and its list of past notifications, using the view
 * model of the parent fragment so it reads and writes the same state as the parent. The two switch
 * rows get their labels and a tap-anywhere handler once, in onViewCreated, and each switch change
 * goes straight to the view model. Every Content state sets both switches again without firing
 * their listeners and rebuilds the notification rows from scratch. Tapping a row opens an updates
 * screen for that notification's listing numbers, and a second observed value shows or hides the
 * loader.
 */
package com.melrerex.ui.saved_search

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import app.ui.binding.ImageTextItemBinding2 as ImageTextItemBinding
import com.melrerex.androidapp.databinding.SavedSearchFragmentDetailsNotificationsBinding
import app.ui.binding.SwitchRowBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.ui.saved_search.SavedSearchUpdatesFragment

class SavedSearchDetailsNotificationsFragment :
    HiltSavedSearchQuinaryFragment(R.layout.saved_search_fragment_details_notifications) {

    private val binding by fragmentViewBinding(SavedSearchFragmentDetailsNotificationsBinding::bind)
    /**
     * Owned by the parent fragment, so this fragment must be hosted inside one, and it shares
     * state with any other child using the same owner.
     */
    private val viewModel: SavedSearchDetailsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Kept as fields so the same listener objects can be detached and reattached around
     * programmatic isChecked updates.
     */
    private val emailListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.setEmailNotifications(checked)
    }
    private val pushListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.setPushNotifications(checked)
    }


    /**
     * Locale.US keeps month abbreviations and AM/PM markers in English whatever the device
     * language; the time pattern is 12-hour with a leading zero.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US)
    private val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emailNotificationsLayout.bindNotificationRow(R.string.email_address_subtitle, R.string.email_notifications)
        binding.pushNotificationsLayout.bindNotificationRow(R.string.sms_mobile_phone_number, R.string.sms_notifications)

        // 0 hides the loader; any other value is the string resource shown with it
        viewModel.tabIndex.observe(viewLifecycleOwner) { tabIndex ->
            when (tabIndex) {
                0 -> dismissLoader()
                else -> showLoader(getString(tabIndex!!))
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state is SavedSearchDetailsState.Content) {
                val savedSearch = state.savedSearch
                val notifications = state.notifications
                // Detaching first stops the programmatic isChecked change from calling
                // setEmailNotifications with the value just read from state, which would send it
                // back to the view model on every emission.
                binding.emailNotificationsLayout.toggle.setOnCheckedChangeListener(null)
                binding.emailNotificationsLayout.toggle.isChecked = savedSearch.emailNotifications
                binding.emailNotificationsLayout.toggle.setOnCheckedChangeListener(emailListener)
                binding.pushNotificationsLayout.toggle.setOnCheckedChangeListener(null)
                binding.pushNotificationsLayout.toggle.isChecked = savedSearch.pushNotifications
                binding.pushNotificationsLayout.toggle.setOnCheckedChangeListener(pushListener)

                // Cleared on every Content emission so repeated states replace the rows rather
                // than append duplicates.
                binding.notificationsLayout.removeAllViews()
                if (notifications.isEmpty()) {
                    binding.notificationsHeader.setVisible(false)
                    binding.notificationsLayout.setVisible(false)
                } else {
                    for (savedSearchNotification in notifications) {
                        val notificationItem = ImageTextItemBinding.inflate(
                            layoutInflater, binding.notificationsLayout, false
                        )
                        // A null createdDate leaves both the date and the time text empty.
                        notificationItem.subtitleView.text =
                            savedSearchNotification.createdDate?.format(dateFormatter) ?: ""
                        notificationItem.valueView.text =
                            savedSearchNotification.createdDate?.format(timeFormatter) ?: ""
                        // resultsCount both picks the plural form and fills the format argument.
                        notificationItem.titleView.text = resources.getQuantityString(
                            R.plurals.resCount,
                            savedSearchNotification.resultsCount,
                            savedSearchNotification.resultsCount
                        )
                        // The handler captures savedSearch from this emission, so the name passed
                        // along is the one current when the row was built.
                        notificationItem.root.setOnClickListener {
                            val destination = SavedSearchUpdatesFragment.newInstance(
                                savedSearch.name, savedSearchNotification.mlsNumbers
                            )
                            requireTabContainer().showFragment(destination)
                        }
                        binding.notificationsLayout.addView(notificationItem.root)
                    }
                    binding.notificationsHeader.setVisible(true)
                    binding.notificationsLayout.setVisible(true)
                }
            }
        }
    }

    /**
     * A tap anywhere on the row flips the switch, and the listener attached by the state observer
     * then reports it; before the first Content state no listener is attached, so the tap only
     * changes the switch on screen.
     */
    private fun SwitchRowBinding.bindNotificationRow(subtitle: Int, title: Int) {
        this.subtitle.setText(subtitle)
        this.title.setText(title)
        root.setOnClickListener { toggle.toggle() }
    }

}
