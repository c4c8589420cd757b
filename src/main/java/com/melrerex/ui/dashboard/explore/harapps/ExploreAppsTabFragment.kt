/*
 * Shows one HarAppsTab's buttons as a list and launches the chosen app. newInstance stores the tab
 * in the arguments, onCreate reads it back, and onViewCreated maps each button to a
 * HarAppsButtonItem and submits the list to an ExploreAdapter that reports clicks to this
 * fragment. Creating the fragment without newInstance makes onCreate throw.
 */
package com.melrerex.ui.dashboard.explore.harapps

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ExploreFragmentHarAppsTabBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.explore.adapter.ExploreAdapter
import com.melrerex.ui.dashboard.explore.adapter.ExploreItem

class ExploreAppsTabFragment :
    BaseFragment2(R.layout.explore_fragment_har_apps_tab),
    ExploreAdapter.ExploreAdapterListener {
    private val binding: ExploreFragmentHarAppsTabBinding by fragmentViewBinding(ExploreFragmentHarAppsTabBinding::bind)

    /**
     * Set in onCreate from the arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var harAppsTab: HarAppsTab
    private var adapter: ExploreAdapter? = null

    // Launches the installed app, otherwise opens its store listing.
    override fun onHarAppsButtonClick(button: ExploreHarAppsButton) {
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launchable activity, and that null selects the store-listing fallback.
        requireContext().packageManager
            .getLaunchIntentForPackage(button.packageName)
            ?.also(::startActivity)
            ?: AppHelpers.openPlayStoreListing(requireContext(), button.packageName)
    }

    /**
     * Sets top padding to 8dp and bottom padding to 8dp plus the bottom system-bar inset, leaving
     * the sides unchanged; if 8dp is 21px and the inset is 42px, the bottom padding is 63px.
     */
    private fun applyInsetsPadding(parent: View, insets: WindowInsets): WindowInsets {
        WindowInsetsCompat.toWindowInsetsCompat(insets, parent)
            .getInsets(WindowInsetsCompat.Type.systemBars())
            .run {
                binding.recyclerView.apply {
                    val padding = AppHelpers.dpToPx(8)
                    setPadding(
                        paddingLeft,
                        padding,
                        paddingRight,
                        padding + this@run.bottom
                    )
                }
            }

        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when there are no arguments, and a missing key gives null, which
        // fails the cast to the non-null HarAppsTab.
        harAppsTab = requireArguments()
            .getSerializable(ARG_APPS_TAB) as HarAppsTab
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyInsetsPadding)

        adapter = ExploreAdapter(this).apply {
            submitList(
                harAppsTab
                    .buttons
                    .map { ExploreItem.HarAppsButtonItem(it) }
            )
        }.also { binding.recyclerView.adapter = it }
    }

    override fun onDestroyView() {
        adapter = null

        super.onDestroyView()
    }

    companion object {
        /**
         * The one key shared by newInstance for writing and onCreate for reading.
         */
        private const val ARG_APPS_TAB = "HAR_APPS_TAB"
        fun newInstance(harAppsTab: HarAppsTab) = ExploreAppsTabFragment().apply {
            // HarAppsTab is an enum, and therefore Serializable, so bundleOf stores it in a form
            // that getSerializable in onCreate can read back.
            arguments = bundleOf(ARG_APPS_TAB to harAppsTab)
        }
    }
}
