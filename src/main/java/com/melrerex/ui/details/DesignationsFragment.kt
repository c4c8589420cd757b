/*
 * Shows a set of designations in a single-entry detail list hosted in a tab container. newInstance
 * puts the designations and an optional broker key and name into the arguments. onCreate reads
 * them back once, and onViewCreated wraps the list into one DetailItems.Designations entry for the
 * adapter. A tap on a designation opens a broker roster for that designation's short name when a
 * broker key is present. Otherwise it opens a description page, but only if there is description
 * text.
 */
package com.melrerex.ui.details

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.Designation
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentDesignationsBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.broker.BrokerAgentsRosterFragment

class DesignationsFragment : BaseFragment2(R.layout.details_fragment_designations), ActionModeListener, DetailsAdapter.DetailsListener {

    companion object {
        const val DESIGNATIONS_KEY = "DESIGNATIONS"
        const val BROKER_KEY_ARG = "BROKER_KEY"
        const val BROKER_NAME_ARG = "BROKER_NAME"

        @JvmStatic
        fun newInstance(
            designations: List<Designation>,
            brokerKey: String? = null,
            brokerName: String? = null
        ) = DesignationsFragment().apply {
            arguments = bundleOf(
                DESIGNATIONS_KEY to designations,
                BROKER_KEY_ARG to brokerKey,
                BROKER_NAME_ARG to brokerName,
            )
        }
    }

    private val binding by fragmentViewBinding(DetailsFragmentDesignationsBinding::bind)
    private var adapter: DetailsAdapter? = null

    private lateinit var designations: List<Designation>
    private var brokerKey: String? = null
    private var brokerName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing list argument becomes an empty list through orEmpty, so the screen shows no
        // designations instead of failing.
        designations = requireArguments().getParcelableArrayList<Designation>(DESIGNATIONS_KEY).orEmpty()
        brokerKey = requireArguments().getString(BROKER_KEY_ARG)
        brokerName = requireArguments().getString(BROKER_NAME_ARG)
    }

    override fun onDestroyView() {
        // The adapter is created again in each onViewCreated, so the reference is cleared here
        // while the fragment itself may stay alive without a view.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        binding.toolbar.setNavigationOnClickListener(::onNavigateBack)

        adapter = DetailsAdapter(this)
        binding.recyclerView.adapter = adapter

        // All designations go in as one item, so the adapter draws them together rather than one
        // row per designation.
        adapter?.submitList(listOf(DetailItems.Designations(designations)))
    }

    private fun onNavigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        val layoutParams =
            binding.toolbar.layoutParams as AppBarLayout.LayoutParams
        // Only the top margin is replaced, with the absolute status-bar inset, so repeated inset
        // dispatches set the same value instead of adding up.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            insets.top,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        // Assigning the params back makes the toolbar lay out again with the new margin.
        binding.toolbar.layoutParams = layoutParams

        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            insets.bottom
        )

        // The original insets are returned without being consumed, so child views still receive
        // them.
        return windowInsets
    }

    override fun onDesignationClick(designation: Designation) {
        // The mutable property is copied to a local so the null check smart-casts it for the
        // create call.
        val key = brokerKey
        if (key != null) {
            requireTabContainer().pushFragment(
                BrokerAgentsRosterFragment.create(key, brokerName, designation.shortName)
            )
        } else if (designation.description.isNotBlank()) {
            // Reached only without a broker key; if the description is also blank, the tap does
            // nothing.
            requireTabContainer().pushFragment(
                DescriptionFragment.create(
                    title = designation.name,
                    logoUrl = designation.logo,
                    description = designation.description,
                    isHtml = true

                )
            )
        }
    }

    override fun isActionModeDismissible() = false
}
