/*
 * Shows the search "more actions" settings screen: a three-button toggle group for a map type
 * count and three switch rows, each reading its initial state from MoreActionsSettingsViewModel
 * and writing changes back through it. Initial values are applied before listeners are attached,
 * so building the screen writes nothing back. The bottom padding follows the system bar insets.
 */
package com.melrerex.ui.dashboard.search.more_actions

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentSearchMoreActionsSettingsBinding
import app.ui.binding.SwitchRowBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding

class MoreActionsSettingsFragment : MoreActionsSettingsFragmentBase(R.layout.more_action_settings_fragment) {
    companion object {
        /**
         * Button id to stored count; the lookups in both directions go through this one map, so a
         * new button needs an entry here.
         */
        private val buttonIdToCount = mapOf(
            R.id.show_more_less to 1,
            R.id.show_more_more to 4,
            R.id.show_more_medium to 2,
        )
    }

    private val binding: DashboardFragmentSearchMoreActionsSettingsBinding by fragmentViewBinding(
        DashboardFragmentSearchMoreActionsSettingsBinding::bind
    )
    private val viewModel: MoreActionsSettingsViewModel by viewModels()

    private fun findButtonIdForCount(count: Int): Int {
        // Reverse lookup over the values; the stored map type must be 1, 2 or 4, or first() throws
        // on the empty key set.
        return buttonIdToCount.filterValues { it == count }.keys.first()
    }

    private fun getCountForButtonId(buttonId: Int): Int {
        // A button id missing from the map is saved as 1.
        return buttonIdToCount[buttonId] ?: 1
    }

    /**
     * The stored value is read with the given default when the row is bound. A tap anywhere on the
     * row toggles the switch, which fires the checked-change listener, so both paths save through
     * writeBoolean.
     */
    private fun SwitchRowBinding.bindSettingRow(
        key: String,
        default: Boolean,
        titleRes: Int,
        summaryRes: Int
    ) {
        titleLabel.setText(titleRes)
        switchView.isChecked = viewModel.readBoolean(key, default)
        summaryLabel.setText(summaryRes)
        root.setOnClickListener {
            switchView.toggle()
        }
        // Attached after isChecked is set, so the initial value is not written back.
        switchView.setOnCheckedChangeListener { _, isChecked ->
            viewModel.writeBoolean(key, isChecked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the content clear of the system bars at the bottom
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(bottom = insets.bottom)
            windowInsets
        }

        // The stored count is checked before the listener below is added, so this initial
        // selection does not trigger a write.
        binding.toggleGroup.check(findButtonIdForCount(viewModel.readMapType()))
        binding.toggleGroup.addOnButtonCheckedListener { _, buttonId, isChecked ->
            if (isChecked) {
                // Only the newly checked button saves; the matching unchecked callback for the old
                // button is ignored.
                viewModel.writeMapType(getCountForButtonId(buttonId))
            }
        }

        // Both rows are hidden when a saved filter exists, but they are still bound below.
        binding.autoRefreshLayout.root.setVisible(!viewModel.hasSavedFilter())
        binding.ignoreLocationFiltersLayout.root.setVisible(!viewModel.hasSavedFilter())

        binding.autoRefreshLayout.bindSettingRow(
            getString(R.string.pref_more_actions_auto_refresh_map),
            true,
            R.string.auto_refresh,
            R.string.auto_refresh_summary,
        )

        binding.ignoreLocationFiltersLayout.bindSettingRow(
            getString(R.string.pref_more_actions_ignore_map_location),
            false,
            R.string.ignore_map_location,
            R.string.ignore_map_location_summary,
        )

        binding.homeValuesLayout.bindSettingRow(
            getString(R.string.pref_more_actions_show_home_values),
            true,
            R.string.avm_data,
            R.string.avm_data_summary,
        )
    }
}
