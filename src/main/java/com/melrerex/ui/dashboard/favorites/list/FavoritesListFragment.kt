/*
 * Shows a favorites list as a folder bar above a child ListingsListMapFragment2, which this
 * fragment creates in the list container and feeds from FavoritesListViewModel. View states from
 * the view model go into the child's own view model as content, error or loading. One-off events
 * become a share chooser or a toast and are then cleared. Results from the folder bottom sheet and
 * the add/rename dialog select a folder, and multi-select results heard on the tab container
 * remove listings. Action mode callbacks hide or restore the folder bar and are passed on to the
 * child when it implements ActionModeListener.
 */
package com.melrerex.ui.dashboard.favorites.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.models.Listing
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentFavoritesListBinding
import com.melrerex.showDialog
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.favorites.FolderBarView
import com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderDialogFragment
import com.melrerex.ui.dashboard.favorites.folders.FavoritesFoldersBottomSheet
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2
import com.melrerex.ui.multiselect.MultiSelectFragment
import com.melrerex.ui.multiselect.MultiSelectListing
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class FavoritesListFragment : FavoritesListFragmentBase(R.layout.dashboard_fragment_favorites_list), ActionModeListener {
    companion object {
        private const val BOTTOM_BAR_ARG = "SUPPORT_BOTTOM_BAR"
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        /**
         * Only the bottom bar flag is read back in this class, in onCreate. The CLIENT_ID entry,
         * -1 by default, is not read here.
         */
        fun newInstance(supportBottomBar: Boolean, clientId: Int = -1): FavoritesListFragment {
            return FavoritesListFragment().apply {
                arguments = bundleOf(
                    BOTTOM_BAR_ARG to supportBottomBar,
                    "CLIENT_ID" to clientId
                )
            }
        }
    }

    private val binding by fragmentViewBinding(DashboardFragmentFavoritesListBinding::bind)
    private val viewModel by viewModels<FavoritesListViewModel>()

    /**
     * Filled from the arguments in onCreate and handed to the child when onResume creates it.
     */
    private var supportBottomBar = false

    /**
     * The folder bar is hidden before the child hears of the action mode.
     */
    override fun onActionModeStarted(mode: ActionMode) {
        updateFolderBar(show = false)
        childListener?.onActionModeStarted(mode)
    }

    /**
     * With no child, or a child that is not an ActionModeListener, the action mode counts as
     * dismissible.
     */
    override fun isActionModeDismissible(): Boolean {
        return childListener?.isActionModeDismissible() ?: true
    }

    override fun onActionModeFinished(mode: ActionMode) {
        // The bar hidden while the action mode ran comes back for a signed-in user.
        updateFolderBar(viewModel.isSignedIn)
        childListener?.onActionModeFinished(mode)
    }

    /**
     * The child is looked up again on every access, so the reference is never stale, and it is
     * null while no child is attached.
     */
    private val childListener get() = findListMapFragment() as? ActionModeListener

    private fun findListMapFragment() = childFragmentManager.findFragmentById(R.id.listMapContainer) as? ListingsListMapFragment2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportBottomBar = requireArguments().getBoolean(BOTTOM_BAR_ARG, false)

        // These listeners use this fragment as lifecycle owner, so results are delivered only
        // while it is at least started. A bundle without a FavoriteFolder under the key is
        // ignored.
        childFragmentManager.setFragmentResultListener(FavoritesFoldersBottomSheet.REQUEST_KEY, this) { _, bundle ->
            val folder = bundle.get(FavoritesFoldersBottomSheet.PARAM_FOLDER) as? FavoriteFolder ?: return@setFragmentResultListener
            viewModel.selectFolder(folder)
        }
        childFragmentManager.setFragmentResultListener(AddRenameFolderDialogFragment.REQUEST_KEY, this) { _, bundle ->
            val folder = bundle.get(AddRenameFolderDialogFragment.PARAM_FOLDER_KEY) as? FavoriteFolder ?: return@setFragmentResultListener
            viewModel.selectFolder(folder)
        }

        // The listener sits on the tab container's fragment manager because MultiSelectFragment is
        // pushed there from the overflow menu, not added as a child of this fragment.
        requireTabContainer().childFragmentManager.setFragmentResultListener(MultiSelectFragment.REQUEST_KEY, this) { _, bundle ->
            val listings = bundle.getParcelableArrayList<MultiSelectListing>(MultiSelectFragment.PARAM_LISTINGS_KEY) ?: return@setFragmentResultListener
            viewModel.removeListings(listings)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.doNothing()
    }

    override fun onResume() {
        super.onResume()

        // The child is created only when absent, so later resumes keep the same child and its
        // state. commitNow attaches it at once, so handleState and the listener below can find it
        // in the same call.
        if (findListMapFragment() == null) {
            childFragmentManager.commitNow {
                replace(
                    R.id.listMapContainer,
                    ListingsListMapFragment2.newInstance(
                        supportBottomBar = supportBottomBar,
                        supportMultiSelection = true,
                    )
                )
            }
            // The freshly created child is given the current state right away; the !! requires
            // viewStates to already hold a value and throws otherwise.
            handleState(viewModel.viewStates.value!!)
        }

        // The listener is set on every resume because the child may have been recreated. Setting
        // it again replaces the earlier one.
        findListMapFragment()?.listener = (object : ListingsListMapFragment2.ListingsMapListener {
            override fun onPullToRefresh() {
                viewModel.refresh()
            }

            // The change is forwarded to the view model and always reported as handled.
            override fun onFavoritesChanged(mlsNumbers: List<String>, add: Boolean): Boolean {
                viewModel.applyToggledListings(mlsNumbers, add)
                return true
            }

            override fun onNotInterestedChanged(mlsNumbers: List<String>, not: Boolean): Boolean {
                viewModel.applyNotInterestedListings(mlsNumbers, not)
                return true
            }

            override fun onSortOptionChanged(sortOption: String) {
                viewModel.changeSortOption(sortOption)
            }

            override fun getCurrentSortOption(): String? {
                return viewModel.sortOption
            }

            // The child's refreshing flag drives the folder bar: it is shown while refreshing and
            // hidden otherwise.
            override fun setRefreshing(refreshing: Boolean) {
                if (refreshing) {
                    binding.folderBarView.show()
                } else {
                    binding.folderBarView.hide()
                }
            }
        })

        // Listings are reloaded on every resume, not only the first.
        viewModel.reloadListings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.folderBarView.listener = object : FolderBarView.FolderActionListener {
            override fun onFolderClicked() {
                showDialog(
                    FavoritesFoldersBottomSheet.newInstance(viewModel.clientId),
                    childFragmentManager,
                    BOTTOM_SHEET_TAG
                )
            }

            override fun onShareClicked() {
                viewModel.shareFolder()
            }

            override fun onOverflowClicked() {
                showOverflowMenu()
            }
        }

        viewModel.viewStates.observe(viewLifecycleOwner, ::handleState)
        viewModel.listEvents.observe(viewLifecycleOwner, ::handleEvent)
        // The counter carries a string resource id. Null or 0 dismisses the loader, and any other
        // value shows the loader with that string.
        viewModel.progressCounter.observe(viewLifecycleOwner) {
            if (it == null || it == 0) {
                dismissLoader()
            } else {
                showLoader(getString(it))
            }
        }
    }

    private fun showOverflowMenu() {
        val popupMenu = PopupMenu(requireContext(), binding.folderBarView.overflowButton)
        popupMenu.inflate(R.menu.favorites_list_overflow)

        // Sign-in is read from UserSession here, while the folder bar and insets use
        // viewModel.isSignedIn.
        val isSignedIn = UserSession.isLoggedIn()
        // The default folder cannot be renamed or deleted, so those items are hidden for it. A
        // signed-out user sees none of the four folder items, leaving only scroll to top.
        val isNoFolder = viewModel.selectedFolder == FavoriteFolder.DEFAULT

        popupMenu.menu.findItem(R.id.menuMultiSelect).isVisible = isSignedIn
        popupMenu.menu.findItem(R.id.menuRenameFolder).isVisible = isSignedIn && !isNoFolder
        popupMenu.menu.findItem(R.id.menuDeleteFolder).isVisible = isSignedIn && !isNoFolder
        popupMenu.menu.findItem(R.id.menuAddFolder).isVisible = isSignedIn

        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menuMultiSelect -> {
                    requireTabContainer().pushFragment(
                        MultiSelectFragment.newInstance(isForFavorites = true)
                    )
                }
                R.id.menuRenameFolder -> {
                    val td = viewModel.selectedFolder
                    // A null folder would open the dialog in add mode; the rename item is hidden
                    // for the default folder, so this branch normally passes a real folder.
                    val folderToEdit = if (td != FavoriteFolder.DEFAULT) td else null
                    AddRenameFolderDialogFragment.newInstance(folderToEdit)
                        .let { dialog -> showDialog(dialog, childFragmentManager, BOTTOM_SHEET_TAG) }
                }
                R.id.menuDeleteFolder -> {
                    showDeleteFolderDialog(viewModel.selectedFolder)
                }
                R.id.menuAddFolder -> {
                    AddRenameFolderDialogFragment.newInstance(null)
                        .let { dialog -> showDialog(dialog, childFragmentManager, BOTTOM_SHEET_TAG) }
                }
                R.id.menuScrollToTop -> {
                    findListMapFragment()?.scrollListToTop()
                }
            }
            // Every click, including an unknown id, is reported as consumed.
            return@setOnMenuItemClickListener true
        }

        popupMenu.show()
    }

    private fun showDeleteFolderDialog(folder: FavoriteFolder) {
        // The folder argument only supplies the name shown in the message; deleteFolder takes no
        // argument and acts on the view model's own selection.
        MaterialAlertDialogBuilder(requireActivity()).setTitle(R.string.deleteFolderTitle)
            .setMessage(getString(R.string.deleteFolderMessage, folder.name))
            .setPositiveButton(R.string.confirm) { _, _ -> viewModel.deleteFolder() }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /**
     * The folder bar is refreshed first, then the child's top inset is set to the bar height, then
     * the state is passed to the child's view model.
     */
    private fun handleState(state: ListState) {
        updateFolderBar(viewModel.isSignedIn)
        binding.folderBarView.apply {
            // If the bar is laid out with no layout pending, its height is already valid and is
            // used at once. Otherwise a one-shot listener, which removes itself on the first
            // layout change, applies the height after layout. For example, a signed-in bar 120 px
            // tall gives a top inset of 120, and a signed-out user gets 0.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                findListMapFragment()?.setInsets(heightIfSignedIn(), null)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        findListMapFragment()?.setInsets(heightIfSignedIn(), null)
                    }
                })
            }
        }

        // Each state reaches the child's view model only when a child is attached; with no child
        // the state is dropped.
        when (state) {
            is ListState.Content -> findListMapFragment()?.viewModel?.setData(state.total, state.listings)
            is ListState.Error -> findListMapFragment()?.viewModel?.showError(state.error)
            ListState.Idle -> findListMapFragment()?.viewModel?.showLoading()
        }
    }

    private fun handleEvent(event: ListEvent) {
        when (event) {
            is ListEvent.OnSharingSucceeded -> {
                val subject = getString(R.string.shareSubject)
                val intent = Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, event.urlString)
                    .setType("text/plain")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                startActivity(Intent.createChooser(intent, subject))
            }
            is ListEvent.ShowErrorToast -> {
                val msg = AppHelpers.getErrorMessage(event.error, getString(event.defaultMessageResId))
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            }
            // Idle returns early, so clearEvents runs only after a share or a toast was handled.
            ListEvent.Idle -> return
        }

        viewModel.clearEvents()
    }

    /**
     * Visibility and the folder shown are pushed together, and the overflow button depends only on
     * hasNoClientId, not on the show flag.
     */
    private fun updateFolderBar(show: Boolean) {
        if (show) {
            binding.folderBarView.show()
        } else {
            binding.folderBarView.hide()
        }

        binding.folderBarView.updateFolder(
            visible = show,
            overflowVisible = viewModel.hasNoClientId,
            folder = viewModel.selectedFolder
        )
    }

    /**
     * Yields 0 when signed out, so the child then gets no top inset for the bar.
     */
    private fun heightIfSignedIn() = if (viewModel.isSignedIn) binding.folderBarView.height else 0
}
