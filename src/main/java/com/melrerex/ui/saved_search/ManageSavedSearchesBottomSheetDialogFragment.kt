/*
 * Shows the user's saved searches in a bottom sheet. Actions from SavedSearchAdapter go one of
 * several ways: back to the caller through selectionCallback, to a share chooser, to
 * SavedSearchActivity, or to SavedSearchViewModel for delete and duplicate.
 * SavedSearchViewModelFactory builds the view model from the saved-search id that create() puts in
 * the arguments, so instances should come from create(). The view model's state, loading and
 * duplicateResult LiveData drive the list, the host activity's loading indicator and the
 * duplicate-failure toast.
 */
package com.melrerex.ui.saved_search

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import butterknife.BindView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.SavedSearch
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.base.BaseBottomSheetDialogFragment
import com.melrerex.ui.view.EmptyViewRecyclerView
import com.melrerex.ui.view.ErrorView
import com.instabug.apm.j32
import com.melrerex.Utils.UserSession
import okhttp3.HttpUrl.Companion.toHttpUrl

class ManageSavedSearchesBottomSheetDialogFragment : BaseBottomSheetDialogFragment(),
    SavedSearchAdapter.SavedSearchActionListener {

    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R.id.progress_bar)
    @JvmField
    var progressBar: ProgressBar? = null

    @BindView(R.id.empty_view)
    @JvmField
    var emptyView: TextView? = null

    @BindView(R.id.error_view)
    @JvmField
    var errorView: ErrorView? = null

    @BindView(R.id.recycler_view)
    @JvmField
    var recyclerView: EmptyViewRecyclerView? = null

    private var adapter: SavedSearchAdapter? = null

    /**
     * Set by the caller before showing; when it is null, choosing a search only dismisses the
     * sheet.
     */
    var selectionCallback: ((SavedSearch) -> Unit)? = null

    /**
     * The view model is created lazily on first access, and the factory reads this fragment's
     * arguments at that point.
     */
    private val viewModel by viewModels<SavedSearchViewModel> {
        SavedSearchViewModelFactory(
            this
        )
    }

    override fun onSearchSelected(savedSearch: SavedSearch) {
        selectionCallback?.invoke(savedSearch)
        dismiss()
    }

    override fun onDeleteRequested(savedSearch: SavedSearch) {
        viewModel.deleteSearch(savedSearch)
    }

    override fun onShareSearch(savedSearch: SavedSearch) {
        // Each criterion becomes one encoded query parameter in list order: criteria beds=3 and
        // city=Oak Park give ?beds=3&city=Oak%20Park, and a repeated name is added twice.
        val shareLink = "https://www.acme-homes.example/search/dosearch".toHttpUrl().newBuilder().apply {
            savedSearch.criteria.forEach { addQueryParameter(it.name, it.value) }
        }.toString()
        val shareContent = String.format(
            "%s has shared a property search on the Acme mobile app. Click on the link below to see your results.\n\n%s",
            UserSession.getDisplayName(),
            shareLink
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Shared Acme Search")
        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(Intent.createChooser(intent, "Shared Acme Search"))
    }

    override fun onSearchChosen(savedSearch: SavedSearch) {
        selectionCallback?.invoke(savedSearch)
        dismiss()
    }

    /**
     * The search is passed under the SAVED_SEARCH extra key, so SavedSearchActivity must read it
     * with that same key.
     */
    override fun onOpenSearch(savedSearch: SavedSearch) {
        startActivity(
            Intent(requireContext(), SavedSearchActivity::class.java)
                .putExtra("SAVED_SEARCH", savedSearch)
        )
        dismiss()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.saved_searches_fragment_manage, container, false)

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hiding is turned off so that swiping down cannot hide the sheet, which leaves the
        // toolbar navigation button to dismiss it.
        toolbar?.setNavigationOnClickListener(::onCloseClicked)
        (requireDialog() as BottomSheetDialog).behavior.isHideable = false

        adapter = SavedSearchAdapter(requireContext(), this)
        recyclerView?.adapter = adapter

        // The observers are tied to the view lifecycle, so they stop when the sheet's view is
        // destroyed.
        with(viewModel) {
            state.observe(viewLifecycleOwner, ::bindState)
            loading.observe(viewLifecycleOwner, ::onLoadingChanged)
            duplicateResult.observe(viewLifecycleOwner, ::onDuplicateResult)
        }
    }

    /**
     * Chooses the view the recycler uses as its empty view: the progress bar while loading, the
     * empty text for no items, and the error view on failure. Loading and error also submit an
     * empty list, which clears stale rows. The !! calls require those bound views to exist.
     */
    private fun bindState(state: SavedSearchesState) {
        when (state) {
            SavedSearchesState.Loading -> {
                recyclerView?.setEmptyView(progressBar!!)
                adapter?.submitList(ArrayList())
            }

            is SavedSearchesState.Content -> {
                // When there are items, the empty view is left as it was.
                if (state.items.isEmpty()) recyclerView?.setEmptyView(emptyView!!)
                adapter?.submitList(state.items)
            }

            is SavedSearchesState.Error -> {
                errorView?.setError(state.message)
                recyclerView?.setEmptyView(errorView!!)
                adapter?.submitList(ArrayList())
            }
        }
    }

    /**
     * Loading changes are forwarded to the host activity, which must be a BaseActivity. A null
     * value changes nothing.
     */
    private fun onLoadingChanged(loading: Boolean?) {
        when (loading) {
            true -> (lifecycleActivity as BaseActivity).showLoading()
            false -> (lifecycleActivity as BaseActivity).hideLoading()
            null -> Unit
        }
    }

    /**
     * j32.a.a returns early and never calls resetDuplicateResult. A j32.b result shows
     * AppUtils.getErrorMessage's text, which falls back to the fixed message, and then reaches the
     * reset.
     */
    private fun onDuplicateResult(result: j32) {
        when (result) {
            j32.a.a -> return
            is j32.b -> Toast.makeText(
                requireContext(),
                AppUtils.getErrorMessage(result.d(), "Duplicating saved search failed."),
                Toast.LENGTH_LONG
            ).show()
        }
        viewModel.resetDuplicateResult()
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    override fun showDuplicateDialog(savedSearch: SavedSearch) {
        val dialogLayout =
            LayoutInflater.from(lifecycleActivity).inflate(R.layout.dialog_save_search, null) as LinearLayout
        val searchNameEditText = dialogLayout.findViewById<EditText>(R.id.searchName)
        val emailAlertSwitch = dialogLayout.findViewById<SwitchCompat>(R.id.emailNotificationSwitch)
        val savePushSwitch = dialogLayout.findViewById<SwitchCompat>(R.id.pushNotificationSwitch)

        // The switches start from the source search's alert and push flags, while the name field
        // is not prefilled.
        emailAlertSwitch.isChecked = savedSearch.isAlertOn
        savePushSwitch.isChecked = savedSearch.isPushOn


        val alertDialog = AlertDialog.Builder(requireActivity())
        alertDialog.setView(dialogLayout)
        alertDialog.setTitle("Duplicate Save Search")
        alertDialog.setPositiveButton("SAVE", null)
        alertDialog.setNegativeButton("CANCEL", null)

        val dialog = alertDialog.create()
        dialog.show()

        // Set after show() so the dialog stays open when the name is blank
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { view ->
            val searchName = searchNameEditText.text.toString()
            // Whitespace-only names count as blank, so entering only spaces keeps the dialog open
            // and shows a toast.
            if (searchName.isNotBlank()) {
                val isEmailAlertSwitch = emailAlertSwitch.isChecked
                val isPushSwitch = savePushSwitch.isChecked
                // The view model receives the new name, both switch states and the original
                // search, and the keyboard is hidden before the dialog closes.
                viewModel.duplicateSearch(searchName, isEmailAlertSwitch, isPushSwitch, savedSearch)
                (requireActivity() as BaseActivity).hideKeyboard(searchNameEditText)
                dialog.dismiss()
            } else {
                Toast.makeText(requireActivity(), "Search name can't be empty.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    companion object {

        /**
         * The factory reads this same key as a literal string, so a rename must be made in both
         * places.
         */
        private const val SAVED_SEARCH_ID_KEY = "SAVED_SEARCH_ID"

        @JvmStatic
        fun create(
            savedSearch: SavedSearch? = null,
        ) = ManageSavedSearchesBottomSheetDialogFragment().apply {
            // When no search is given, the key maps to null and the view model gets a null id.
            arguments = bundleOf(SAVED_SEARCH_ID_KEY to savedSearch?.id)
        }
    }
}
