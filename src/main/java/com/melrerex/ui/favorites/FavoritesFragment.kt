/*
 * Shows favorite property listings, optionally for a client ID passed in the arguments, by
 * observing a FavoritesViewModel and passing its results to a child PropertyListFragment. The view
 * model's state LiveData drives renderState, which switches between the progress bar, the
 * listings, an empty state and an error. A second LiveData shows or hides the host activity's
 * progress indicator. Toolbar items open a folders bottom sheet or a map of the current listings,
 * and the child list calls back into this fragment to build and handle a multi-choice action mode
 * that removes selected listings.
 */
package com.melrerex.ui.favorites

import android.graphics.Typeface
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import butterknife.BindView
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.FavoriteFolder
import com.melrerex.API.models.Property
import com.melrerex.Utils.AppUtils
import com.melrerex.activities.ListingsMapActivity
import com.melrerex.androidapp.R
import com.melrerex.data.DataRepository
import com.melrerex.fragments.PropertyListFragment
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.base.BaseFragment
import androidx.core.os.bundleOf
import com.melrerex.ViewUtils
import com.melrerex.Utils.UserSession
import timber.log.Timber
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

class FavoritesFragment : BaseFragment(), PropertyListFragment.PropertyListInterface {

    companion object {
        private const val FOLDERS_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"
        private const val CLIENT_ID_ARG = "CLIENT_ID"

        @JvmStatic
        fun newInstance(clientId: Int = -1): FavoritesFragment {
            return FavoritesFragment().apply {
                arguments = bundleOf(Pair(CLIENT_ID_ARG, clientId))
            }
        }
    }

    @BindView(R.id.app_bar_layout)
    @JvmField
    var appBarLayout: AppBarLayout? = null

    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.fragment_layout)
    @JvmField
    var fragmentLayout: FrameLayout? = null

    @BindView(R.id.progress_bar)
    @JvmField
    var progressBar: ProgressBar? = null

    private var propertyListFragment: PropertyListFragment? = null

    /**
     * The factory reads CLIENT_ID_ARG from this fragment, so the view model is created lazily on
     * first access, after the arguments are already in place.
     */
    private val viewModel by viewModels<FavoritesViewModel> { FavoritesViewModelFactory(this) }

    private var clientId = -1

    /**
     * Initialize necessary objects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must have been set, normally through newInstance, or requireArguments
        // throws.
        clientId = requireArguments().getInt(CLIENT_ID_ARG)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.favorites_fragment, container, false)
    }

    /**
     * Initialize necessary views.
     */
    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Update status bar padding
        appBarLayout?.let { appBar ->
            val statusBarHeight = AppUtils.getStatusBarHeight()
            // Only the top padding is replaced with the status bar height, keeping the layout's
            // other padding intact.
            appBar.setPadding(
                appBar.paddingLeft,
                statusBarHeight,
                appBar.paddingRight,
                appBar.paddingBottom,
            )
        }

        // Setup toolbar menu
        toolbar?.setNavigationOnClickListener { handleNavigationClick(it) }
        toolbar?.inflateMenu(R.menu.favorites_fragment)
        toolbar?.setOnMenuItemClickListener { handleMenuItemClick(it) }

        // The list fragment comes from the inflated layout. It is configured as this fragment's
        // interface before the observers start, so the first rendered state reaches a list that is
        // already set up.
        propertyListFragment = childFragmentManager.findFragmentById(R.id.property_list_fragment) as PropertyListFragment
        propertyListFragment?.setListInterface(this)
        propertyListFragment?.setupMultiChoice()
        propertyListFragment?.showEmptyStateViews(
            R.drawable.empty_state_favorites,
            R.string.favorites_empty_header,
            R.string.favorites_empty_description,
        )

        // Observers are bound to the view lifecycle, so they detach with the view, and a
        // re-created view receives the latest state on attach.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
        viewModel.getProgressVisible().observe(viewLifecycleOwner) { isLoading ->
            handleLoadingChange(isLoading)
        }
    }

    /**
     * Reloads the favorites.
     */
    override fun refresh() {
        viewModel.reload()
    }

    /**
     * The toolbar updates run for every state, including null. The map item shows only when the
     * view model has listings, and the folders item shows only for a logged-in session.
     */
    private fun renderState(state: FavoritesState?) {
        // Update shared elements
        toolbar?.subtitle = viewModel.getSubtitle()
        toolbar?.menu?.findItem(R.id.menu_map)?.isVisible = viewModel.getListings().isNotEmpty()
        toolbar?.menu?.findItem(R.id.menu_folders)?.isVisible = UserSession.isLoggedIn()

        if (state == FavoritesState.Loading) {
            // Show the loading progress bar
            progressBar?.let { ViewUtils.setVisible(it, true) }
            fragmentLayout?.let { ViewUtils.setVisible(it, false) }
        } else if (state is FavoritesState.Content) {
            // Present the fragment's layout
            progressBar?.let { ViewUtils.setVisible(it, false) }
            fragmentLayout?.let { ViewUtils.setVisible(it, true) }
            // If no listings exist, show empty state, otherwise push values through
            if (state.listings.isEmpty()) {
                // This uses the empty-state drawable and strings registered in
                // onContentViewCreated.
                propertyListFragment?.showEmptyState()
            } else {
                // The listings are copied into a new ArrayList before they are handed to the list.
                propertyListFragment?.setProperties(ArrayList(state.listings))
                propertyListFragment?.showListings()
            }
            // Finally, show the prompt
            showFavoritesPrompt()
        } else if (state is FavoritesState.Error) {
            // Hide the progress bar and present the layout
            progressBar?.let { ViewUtils.setVisible(it, false) }
            fragmentLayout?.let { ViewUtils.setVisible(it, true) }
            // Show error
            propertyListFragment?.showError(state.error)
        }
    }

    private fun handleLoadingChange(isLoading: Boolean?) {
        // A null value leaves the host indicator unchanged. The cast requires the host activity to
        // be a BaseActivity.
        if (isLoading == true) {
            (lifecycleActivity as BaseActivity).showProgress()
        } else if (isLoading == false) {
            (lifecycleActivity as BaseActivity).hideProgress()
        }
    }

    private fun handleNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun handleMenuItemClick(item: MenuItem): Boolean {
        // Returning true marks the item as handled, and unknown IDs return false so other handlers
        // can process them.
        return when (item.itemId) {
            R.id.menu_folders -> {
                showFoldersSheet()
                true
            }
            R.id.menu_map -> {
                openMap()
                true
            }
            else -> false
        }
    }

    private fun showFavoritesPrompt() {
        // The prompt is built only after the font is loaded asynchronously. On failure the error
        // is only logged and the flag stays unset, so the prompt is tried again on the next
        // Content render.
        if (!DataRepository.getInstance().isFavoritesFoldersPromptShown()) {
            // Show the folders prompt until it has been marked as seen
            ResourcesCompat.getFont(
                requireContext(),
                R.font.roboto_medium,
                object : ResourcesCompat.FontCallback() {
                    override fun onFontRetrieved(typeface: Typeface) {
                        MaterialTapTargetPrompt.Builder(this@FavoritesFragment)
                            .setTarget(R.id.menu_folders)
                            .setBackgroundColour(ContextCompat.getColor(requireContext(), R.color.prompt_hint_background))
                            .setIcon(R.drawable.ic_folder_black)
                            .setCaptureTouchEventOutsidePrompt(true)
                            .setPrimaryText("Favorite Folders")
                            .setPrimaryTextTypeface(typeface)
                            .setPrimaryTextSize(AppUtils.dpToPx(20))
                            .setSecondaryText("Access your folders and organize your favorites.")
                            .setSecondaryTextSize(AppUtils.dpToPx(18))
                            .setPromptStateChangeListener { _, state ->
                                if (state == 2) {
                                    // The flag is stored only when the listener reports state 2.
                                    // Other state changes leave it unset, so the prompt is shown
                                    // again later.
                                    DataRepository.getInstance().setFavoritesFoldersPromptShown(true)
                                }
                            }
                            .show()
                    }

                    override fun onFontRetrievalFailed(reason: Int) {
                        Timber.e("FontRetrievalFailed(%d)", reason)
                    }
                },
                null,
            )
        }
    }

    private fun showFoldersSheet() {
        // The selected folder's ID and the client ID go to the sheet, which is attached to
        // childFragmentManager under FOLDERS_SHEET_TAG.
        FavoritesFoldersBottomSheetDialogFragment.newInstance(viewModel.getSelectedFolder().id, clientId)
            .show(childFragmentManager, FOLDERS_SHEET_TAG)
    }

    fun onFolderSelected(folder: FavoriteFolder) {
        // This only forwards the choice. The fragment redraws through its state observers, not
        // here.
        viewModel.selectFolder(folder)
    }

    private fun openMap() {
        val listings = viewModel.getListings()
        // The map item is already hidden when there are no listings, and this check also keeps an
        // empty list from opening the map.
        if (listings.isNotEmpty()) {
            startActivity(
                ListingsMapActivity.createIntent(
                    requireContext(),
                    ArrayList(listings),
                )
            )
        }
    }

    override fun onActionModePrepared(mode: ActionMode?, menu: Menu?) {
        // This is evaluated each time the action mode is prepared, so the remove action follows
        // the view model's current answer.
        menu?.findItem(R.id.menu_remove_from_favorites)?.isVisible = viewModel.canRemove()
    }

    override fun handleActionItem(mode: ActionMode?, item: MenuItem?, selectedItems: ArrayList<Property>?): Boolean {
        return when (item?.itemId) {
            R.id.menu_remove_from_favorites -> {
                // A null selection becomes an empty list. The mode is finished after the request
                // so the list leaves multi-choice.
                viewModel.removeFromFavorites(selectedItems ?: emptyList())
                mode?.finish()
                true
            }
            else -> false
        }
    }

    override fun onActionModeCreated(mode: ActionMode?, menu: Menu?) {
        mode?.menuInflater?.inflate(R.menu.favorites_fragment_multi_choice, menu)
    }

    /**
     * The fragment acts as the saved-state owner with null default arguments, so the handle
     * carries only restored state and the client ID is taken from the fragment's arguments
     * instead.
     */
    class FavoritesViewModelFactory(
        private val fragment: FavoritesFragment,
    ) : AbstractSavedStateViewModelFactory(fragment, null) {

        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val clientId = fragment.requireArguments().getInt(CLIENT_ID_ARG)

            @Suppress("UNCHECKED_CAST")
            return FavoritesViewModel(handle, clientId) as T
        }

    }

}
