/*
 * Shows an apartment's floor plans as a full-screen list built from the arguments that newInstance
 * stores. onCreate reads the apartment and the plan list out of the arguments; onViewCreated fits
 * the toolbar and list to the system bars, sets the title and back navigation, and attaches a
 * FloorPlanAdapter with this fragment as its click listener. A tap reported by the adapter pushes
 * a FloorPlanFragment for that plan onto the tab container.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.floor_plan_list

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.FloorPlan
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.FloorPlansListFragmentBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanFragment
import com.melrerex.ui.dashboard.requireTabContainer

class FloorPlansListFragment :
    BaseFragment2(R.layout.floor_plans_list_fragment),
    ActionModeListener,
    FloorPlanAdapter.OnPlanClickListener {

    private val binding by fragmentViewBinding(FloorPlansListFragmentBinding::bind)
    private lateinit var floorPlans: List<FloorPlan>
    private lateinit var apartment: ApartmentListingDetails
    private var adapter: FloorPlanAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the argument is missing, since the cast is to a non-null type.
        apartment = requireArguments().getParcelable<Parcelable>(ARG_APARTMENT) as ApartmentListingDetails
        // The list was stored untyped through bundleOf, so it is read back with the untyped get
        // and an unchecked cast.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        floorPlans = requireArguments()
            .get(ARG_FLOOR_PLANS) as List<FloorPlan>
    }

    override fun isActionModeDismissible() = false

    override fun onDestroyView() {
        // Drops the adapter along with the view; onViewCreated builds a new one if the view is
        // created again.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top system-bar inset becomes the toolbar's top margin and the bottom inset becomes
        // the list's bottom padding, so rows can scroll clear of the navigation bar; the insets
        // are returned unchanged.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(leftMargin, systemBars.top, rightMargin, bottomMargin)
            }
            binding.recyclerView.updatePadding(bottom = systemBars.bottom)
            insets
        }

        binding.toolbar.title = requireArguments().getString(ARG_TITLE)
        binding.toolbar.setNavigationOnClickListener {
            // Goes through the dispatcher so any registered back callbacks run before the default
            // back handling.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        adapter = FloorPlanAdapter(floorPlans, apartment, this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The position indexes the same list the adapter was built from, so it picks the tapped plan.
     */
    override fun onFloorPlanClick(position: Int) {
        requireTabContainer().pushFragment(
            FloorPlanFragment.newInstance(
                apartment,
                floorPlans[position],
            ),
        )
    }

    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val ARG_FLOOR_PLANS = "FLOOR_PLANS"
        private const val ARG_APARTMENT = "APARTMENT"

        /**
         * Packs the title, plans and apartment into the arguments that onCreate and onViewCreated
         * later read back by these keys.
         */
        fun newInstance(
            title: String,
            floorPlans: List<FloorPlan>,
            apartment: ApartmentListingDetails,
        ) = FloorPlansListFragment().apply {
            arguments =
                bundleOf(
                    ARG_TITLE to title,
                    ARG_FLOOR_PLANS to floorPlans,
                    ARG_APARTMENT to apartment,
                )
        }
    }
}
