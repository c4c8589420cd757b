/*
 * Shows a listings list/map for one details type by hosting a ListingsListMapFragment2 child in
 * R.id.fragment_container and passing DetailsListingsViewModel state on to that child's viewModel.
 * onViewCreated sets up the toolbar and starts observing the view model state into handleState.
 * The first onResume that finds no child adds one, using the arguments written by FACTORY.create.
 * Every onResume then sets a listener on the child that sends favorite, not-interested, sort,
 * refresh and reload events back to the view model.
 */
package com.melrerex.ui.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingsBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailsListingsFragment : AbstractHiltListingFragment(R.layout.details_fragment_listings), ActionModeListener {

    private val binding by fragmentViewBinding(DetailsFragmentListingsBinding::bind)

    private val vm: DetailsListingsViewModel by viewModels()

    /**
     * Looked up from childFragmentManager on each access, so it stays null until onResume adds the
     * child; every use goes through a safe call.
     */
    private val listMapFragment: ListingsListMapFragment2?
        get() = childFragmentManager.findFragmentById(R.id.fragment_container) as? ListingsListMapFragment2

    private val actionModeHost: ActionModeListener?
        get() = listMapFragment as? ActionModeListener

    /**
     * Sends each state to the child's viewModel, and drops the update when the child or its
     * viewModel is null. For Content the footer flag is set before the data.
     */
    private fun handleState(v: DetailsListingsStateModel) {
        when (v) {
            is DetailsListingsStateModel.Content -> {
                listMapFragment?.viewModel?.setShowFooter(v.shouldShowLoadingIndicator)
                listMapFragment?.viewModel?.setData(v.total, v.listings)
            }

            is DetailsListingsStateModel.Error -> listMapFragment?.viewModel?.showError(v.error)

            is DetailsListingsStateModel.Loading -> listMapFragment?.viewModel?.showLoading()
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        actionModeHost?.onActionModeStarted(mode)
    }

    /**
     * Always returns false.
     */
    override fun isActionModeDismissible(): Boolean = false

    override fun onActionModeFinished(mode: ActionMode) {
        actionModeHost?.onActionModeFinished(mode)
    }

    override fun onResume() {
        super.onResume()

        // When the child already exists, this resume only sets the listener again and pushes no
        // state.
        val addChild = listMapFragment == null
        if (addChild) {
            // The literal "TYPE" key must match the one in create. Sold sets isForSold;
            // AgentShowings or TeamShowings set isForShowings and turn off the sort button. A
            // missing type leaves both flags false.
            val type = requireArguments().getParcelable<DetailsListingsType>("TYPE")

            val isForSold = type is DetailsListingsType.Sold
            val isForShowings =
                type is DetailsListingsType.AgentShowings || type is DetailsListingsType.TeamShowings

            // commitNow attaches the child before returning, so listMapFragment can find it in the
            // lines below.
            childFragmentManager.beginTransaction().apply {
                add(
                    R.id.fragment_container,
                    ListingsListMapFragment2.newInstance(
                        supportStatusFilters = true,
                        sortButtonEnabled = !isForShowings,
                        cid = requireArguments().getString(ARG_CID),
                        isForSold = isForSold,
                        isForShowings = isForShowings,
                        nameBy = requireArguments().getString(ARG_NAME_BY),
                        nameIn = requireArguments().getString(ARG_NAME_IN),
                    )
                )
            }.commitNow()
        }

            // The listener is set on every resume, not only when the child is added.
            listMapFragment?.listener = (object :
                ListingsListMapFragment2.ListingsMapListener {
                override fun onNotInterestedChanged(
                    mlsNumbers: List<String>,
                    notInterested: Boolean
                ): Boolean {
                    // Returns true once the change has been passed to the view model; the
                    // favorites callback below does the same.
                    vm.updateNotInterested(mlsNumbers, notInterested)
                    return true
                }

                override fun onFavoritesChanged(mlsNumbers: List<String>, favorite: Boolean): Boolean {
                    vm.updateToggled(mlsNumbers, favorite)
                    return true
                }

                // The child reads the sort option from the view model instead of holding its own
                // copy.
                override fun getCurrentSortOption() = vm.getSortOption()

                override fun onSortOptionChanged(sortOption: String) {
                    vm.setSortOption(sortOption)
                }

                override fun onPullToRefresh() = vm.refresh()
                override fun onSearchCleared() = vm.reload()
            })

        if (addChild) {
            // The observer is added in onViewCreated, so it can get the current state before this
            // point, while the child is still null, and handleState drops it. Pushing the state
            // once here fills the new child. The !! needs the view model state to be set by the
            // first resume.
            handleState(vm.getState().value!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the toolbar below the system bars.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top margin changes, set to the system bar inset; for example, a top inset
            // of 24 px gives a top margin of 24 px and leaves the other margins as they were.
            val lp = binding.toolbar.layoutParams as AppBarLayout.LayoutParams
            lp.setMargins(
                lp.leftMargin,
                insets.top,
                lp.rightMargin,
                lp.bottomMargin
            )
            binding.toolbar.layoutParams = lp
            // The insets are returned without being consumed.
            windowInsets
        }
        binding.toolbar.title = requireArguments().getString(ARG_TITLE)
        binding.toolbar.subtitle = requireArguments().getString(ARG_SUBTITLE)
        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.toolbar.inflateMenu(R.menu.details_listings)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_share -> {
                    // Sends the share URI as plain text through a chooser. The !! depends on the
                    // share item being hidden when no URL was passed.
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TEXT,
                            requireArguments().getParcelable<Uri>(ARG_SHARE_URL)!!.toString()
                        )
                        type = "text/plain"
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(Intent.createChooser(sendIntent, null))
                    true
                }

                else -> false
            }
        }
        // The share item is shown only when ARG_SHARE_URL holds a non-null Uri.
        binding.toolbar.menu.findItem(R.id.action_share)
            .isVisible = requireArguments().getParcelable<Uri?>(ARG_SHARE_URL) != null

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        vm.getState().observe(viewLifecycleOwner) { handleState(it) }
    }

    companion object FACTORY {
        private const val ARG_TITLE = "TITLE"
        private const val ARG_SUBTITLE = "SUBTITLE"
        private const val ARG_NAME_IN = "NAME_IN"
        private const val ARG_NAME_BY = "NAME_BY"
        private const val ARG_CID = "CID"
        private const val ARG_SHARE_URL = "SHARE_URL"

        /**
         * Puts every value into the arguments bundle, nulls included; the type is stored under
         * "TYPE" and the id under ARG_CID.
         */
        @JvmStatic
        fun create(
            title: String?,
            subtitle: String?,
            nameIn: String?,
            nameBy: String?,
            type: DetailsListingsType,
            id: String?,
            url: Uri?
        ): DetailsListingsFragment {
            val frag = DetailsListingsFragment()
            frag.arguments = bundleOf(
                ARG_TITLE to title,
                ARG_SUBTITLE to subtitle,
                ARG_NAME_IN to nameIn,
                ARG_NAME_BY to nameBy,
                "TYPE" to type,
                ARG_CID to id,
                ARG_SHARE_URL to url,
            )
            return frag
        }
    }

}
