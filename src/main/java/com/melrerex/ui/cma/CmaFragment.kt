/*
 * Shows a list of CMAs driven by the `cmaListState` LiveData of `CmaListViewModel`, switching
 * between the list, an empty view with an overlay icon, and an error view. Pull-to-refresh calls
 * `viewModel.refresh()`. The toolbar menu opens `NewCmaFragment`, and tapping a row pushes
 * `CmaDetailsFragment`. A fragment result from the tab container reports a deleted CMA, which is
 * then removed from the view model. Views, the adapter and the icon are built in `onViewCreated`
 * and their references are dropped in `onDestroyView`.
 */
package com.melrerex.ui.cma

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.melrerex.API.models.Cma
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaFragmentListBinding
import com.melrerex.isVisible
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.cma.new_cma.NewCmaFragment
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CmaFragment : HiltCmaListFragment(R.layout.cma_fragment_list), CmaListAdapter.OnCmaClickListener, ActionModeListener {

    private val binding by fragmentViewBinding(CmaFragmentListBinding::bind)

    private var adapter: CmaListAdapter? = null
    private var iconView: ImageView? = null

    private val viewModel: CmaListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener sits on the tab container's child fragment manager, not this fragment's
        // own, so the result must be set there under the same key. Registering it in `onCreate`
        // with `this` as owner keeps it active across view recreation.
        requireTabContainer()
            .childFragmentManager
            .setFragmentResultListener("CMA_DETAILS_REQUEST_KEY", this) { _, data ->
                if (data.getBoolean("CMA_DETAILS_PARAM_DELETED", false)) {
                    val cmaId = data.getInt("CMA_DETAILS_PARAM_CMA_ID", -1)
                    // A missing id falls back to -1 and is ignored; any id of 0 or more is
                    // removed. For example, a result with deleted=true but no id changes nothing.
                    if (cmaId > -1) {
                        viewModel.removeCmaById(cmaId)
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These references point into the destroyed view hierarchy; clearing them avoids holding
        // it, and both are recreated on the next `onViewCreated`.
        iconView = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the app bar by the status-bar height and the list by the navigation-bar height so
        // content is not drawn under system bars. The insets are returned unconsumed.
        binding.root.setOnApplyWindowInsetsListener { v, insets ->
            val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            val systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.appBarLayout.updatePadding(top = systemInsets.top)
            binding.recyclerView.updatePadding(bottom = systemInsets.bottom)

            insets
        }

        binding.toolbar.title = getString(R.string.cma_list_title)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.cma_list_menu)
        binding.toolbar.setOnMenuItemClickListener {
            // Only the new-CMA action reports itself as handled; every other item returns false.
            if (it.itemId == R.id.action_new_cma) {
                requireTabContainer().navigateTo(
                    NewCmaFragment(),
                    backStackName = "NEW_CMA_BACK_STACK_NAME"
                )
                true
            } else {
                false
            }
        }

        // Must run before the state observer below, since each state toggles `iconView`.
        addIconView()

        // -1 asks whether the view can still scroll towards its top
        binding.refreshLayout.setOnChildScrollUpCallback { _, child ->
            if (binding.recyclerView.isVisible) {
                // The refresh gesture starts only when the visible content is at its top, so the
                // first visible view in list, empty, error order decides.
                binding.recyclerView.canScrollVertically(-1)
            } else if (binding.emptyLinearLayout.isVisible) {
                binding.emptyLinearLayout.canScrollVertically(-1)
            } else if (binding.errorView.isVisible) {
                binding.errorView.canScrollVertically(-1)
            } else {
                child?.canScrollVertically(-1) ?: false
            }
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        val divider =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(divider)

        adapter = CmaListAdapter(this)
        binding.recyclerView.adapter = adapter

        val cmaListState = viewModel.cmaListState
        cmaListState.observe(viewLifecycleOwner) {
            when (it) {
                // Loading keeps the recycler visible but empty, with the spinner on, and hides the
                // empty and error views.
                CmaListState.Loading -> {
                    adapter?.submitList(emptyList())
                    binding.recyclerView.setVisible(true)
                    binding.emptyLinearLayout.setVisible(false)
                    iconView?.setVisible(false)
                    binding.errorView.setVisible(false)
                    binding.refreshLayout.isRefreshing = true
                }

                is CmaListState.Content -> {
                    // An empty result swaps the list for the empty layout plus hint icon; either
                    // way the spinner stops.
                    if (it.cmaList.isNotEmpty()) {
                        adapter?.submitList(it.cmaList)
                        binding.recyclerView.setVisible(true)
                        binding.emptyLinearLayout.setVisible(false)
                        iconView?.setVisible(false)
                    } else {
                        adapter?.submitList(emptyList())
                        binding.recyclerView.setVisible(false)
                        binding.emptyLinearLayout.setVisible(true)
                        iconView?.setVisible(true)
                    }
                    binding.refreshLayout.isRefreshing = false
                }

                is CmaListState.Error -> {
                    adapter?.submitList(emptyList())
                    binding.recyclerView.setVisible(false)
                    binding.emptyLinearLayout.setVisible(false)
                    iconView?.setVisible(false)
                    // The error is bound before the view is shown, and all other content is
                    // hidden.
                    binding.errorView.setError(it.error)
                    binding.errorView.setVisible(true)
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    // Overlay icon that is only shown while the list is empty
    private fun addIconView() {
        iconView = ImageView(requireContext())

        val iconViewParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
        )
        // Top-right, 90dp down and 14dp in, with 4dp elevation so it draws above siblings at lower
        // elevation. `dpToPx` converts dp to pixels, and elevation needs a float.
        iconViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        iconViewParams.topMargin = AppHelpers.dpToPx(90)
        iconViewParams.rightMargin = AppHelpers.dpToPx(14)

        iconView?.setImageResource(R.drawable.cma_empty_hint)
        iconView?.layoutParams = iconViewParams
        iconView?.elevation = AppHelpers.dpToPx(4).toFloat()
        iconView?.setVisible(false)

        // The rules above take effect only if `contentLayout` is a `RelativeLayout`.
        binding.contentLayout.addView(iconView)
    }

    override fun isActionModeDismissible() = false

    /**
     * Deletion from the details screen comes back through the result listener set in `onCreate`.
     */
    override fun onCmaSelected(cma: Cma) {
        requireTabContainer().pushFragment(
            CmaDetailsFragment.newInstance(cma)
        )
    }
}
