/*
 * Shows a mortgage screen with a short FAQ list, a sortable dictionary list and a search box, all
 * driven by MortgageMoreViewModel. Two LiveData streams feed the view: moreState switches between
 * the progress bar, the scroll content and the error view, and fills the FAQ list and sort field,
 * while dictionaryState pushes dictionary entries into relatedAdapter. Typing a query and picking
 * a sort option both call searchDictionary and updateLoadedIndex, so the selected index and the
 * list change together. Adapters exist only between onViewCreated and onDestroyView, and bottom
 * padding follows the system bar and keyboard insets.
 */
package com.melrerex.ui.mortgage.mortgage_more

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MortgageCenterFragmentMoreBinding
import com.melrerex.setVisible
import com.melrerex.API.models.MortgageMoreFAQs
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterSelectionView
import com.melrerex.ui.mortgage.mortgage_faqs.FaqsFragment

class MortgageMoreFragment : MortgageMoreBaseFragment(R.layout.mortgage_center_fragment_more) {

    companion object {
        @JvmStatic
        fun newInstance() = MortgageMoreFragment()
    }

    private val binding by fragmentViewBinding(MortgageCenterFragmentMoreBinding::bind)
    private val viewModel: MortgageMoreViewModel by viewModels()

    private var faqAdapter: MortgageFaqAdapter? = null
    private var relatedAdapter: MortgageDictionaryAdapter? = null
    /**
     * Full FAQ list from the last Content state, passed whole to FaqsFragment while the on-screen
     * list shows at most five; it stays empty until Content arrives.
     */
    private var faqs = listOf<MortgageMoreFAQs.Faq>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInsets(view)

        faqAdapter = MortgageFaqAdapter()
        binding.secondRecyclerView.adapter = faqAdapter

        relatedAdapter = MortgageDictionaryAdapter()
        binding.recyclerView.adapter = relatedAdapter

        // The refresh spinner is cleared only when a Content or Error state arrives; a Loading
        // state leaves it running.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.reloadFaqs()
        }
        viewModel.moreState.observe(viewLifecycleOwner) { state ->
            if (state is MortgageMoreState.Loading) {
                binding.scrollView.setVisible(false)
                binding.progressBar.setVisible(true)
                binding.errorView.setVisible(false)
            } else if (state is MortgageMoreState.Content) {
                binding.scrollView.setVisible(true)
                binding.progressBar.setVisible(false)
                binding.errorView.setVisible(false)
                binding.refreshLayout.isRefreshing = false
                // A null FAQ list becomes empty here, but the submitList call below passes null on
                // to the adapter.
                faqs = state.mortgageMore.faqs ?: emptyList()
                val dictionaryOptions = resources.getStringArray(state.sortLabels)
                // first() throws if the sortLabels array is empty.
                binding.sortSelection.hint = dictionaryOptions.toList().first()
                // The first label doubles as the hint, so it is not repeated as text
                binding.sortSelection.setText(
                    resources.getStringArray(state.sortLabels)[state.sortSelectedIndex].let {
                        if (it != binding.sortSelection.hint) {
                            it
                        } else {
                            null
                        }
                    })
                // take(5) returns a shorter list whole.
                faqAdapter?.submitList(state.mortgageMore.faqs?.take(5))
            } else if (state is MortgageMoreState.Error) {
                binding.scrollView.setVisible(false)
                binding.progressBar.setVisible(false)
                binding.errorView.setVisible(true)
                binding.refreshLayout.isRefreshing = false
                binding.errorView.setError(state.error)
            }
        }

        viewModel.dictionaryState.observe(viewLifecycleOwner) {
            when (it) {
                // Idle returns before resetDictionary, so only a non-Idle state leads to a reset.
                DictionaryState.Idle -> return@observe
                is DictionaryState.LoadDictionary -> {
                    relatedAdapter?.submitList(it.mortgageDictionary)
                }
                else -> {}
            }
            viewModel.resetDictionary()
        }

        binding.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Scrolls so the point at emptyView's bottom edge reaches the top of the scroll
                // view.
                binding.scrollView.smoothScrollTo(0, binding.emptyView.bottom)
            }
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Empty text skips the search, so clearing the field in the sort callback does not
                // replace the sort search that follows; text of only spaces is not empty, so "  "
                // searches for "" and resets the index to 0.
                val query = text ?: ""
                if (query.isNotEmpty()) {
                    viewModel.searchDictionary(query.trim().toString())
                    // Index 0 is the first sort label, which the Content branch shows only as the
                    // hint.
                    viewModel.updateLoadedIndex(0)
                }
            }
        })

        binding.actionButton.setOnClickListener {
            this.requireTabContainer().navigateTo(
                FaqsFragment.newInstance(faqs = faqs)
            )
        }

        // sortValues must line up with sortLabels, since the chosen position indexes both.
        binding.sortSelection.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, binding.emptyView.bottom)
            val state = viewModel.moreState.value
            if (state is MortgageMoreState.Content) {
                showSortPopup(
                    binding.sortSelection,
                    resources.getStringArray(state.sortLabels).toList(),
                    state.sortSelectedIndex
                ) { newIndex: Int ->
                    viewModel.updateLoadedIndex(newIndex)
                    // This fires onTextChanged with empty text, which does not search.
                    binding.searchEditText.setText("")
                    viewModel.searchDictionary(
                        resources
                            .getStringArray(state.sortValues)
                            .toList()[newIndex]
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ?. calls above do nothing until onViewCreated creates new adapters.
        faqAdapter = null
        relatedAdapter = null
    }

    /**
     * Builds a one-off modal dropdown under the anchor, as wide as it, and reports the tapped
     * position before closing.
     */
    private fun showSortPopup(
        anchor: DriveTimeFilterSelectionView,
        sortOptions: List<String>,
        selectedSortOptionIndex: Int,
        onItemSelected: (Int) -> Unit
    ) {
        ListPopupWindow(requireContext()).apply {
            anchorView = anchor
            isModal = true
            horizontalOffset = 0
            inputMethodMode = ListPopupWindow.INPUT_METHOD_NOT_NEEDED
            width = anchor.width
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    sortOptions
                )
            )
            setOnItemClickListener { _, _, position, _ ->
                onItemSelected(position)
                dismiss()
            }
            show()
            // listView is only created by show(), so this setup and setSelection must come after
            // it.
            listView!!.apply {
                choiceMode = ListView.CHOICE_MODE_SINGLE
                textDirection = anchor.textDirection
                textAlignment = anchor.textAlignment
            }
            setSelection(selectedSortOptionIndex)
        }
    }

    private fun setupInsets(view: View) {
        // Bottom padding is the larger of system bars and keyboard, e.g. 300 px for a 48 px bar and a
        // 300 px keyboard; with the keyboard hidden it is just 48.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemInset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            val keyboardInset = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.ime())

            // The same bottom value goes to all three sibling views, so whichever one moreState
            // shows clears the bars or keyboard; the other sides keep their padding.
            binding.scrollView.setPadding(
                binding.scrollView.paddingLeft,
                binding.scrollView.paddingTop,
                binding.scrollView.paddingRight,
                maxOf(systemInset.bottom, keyboardInset.bottom)
            )

            binding.progressBar.setPadding(
                binding.progressBar.paddingLeft,
                binding.progressBar.paddingTop,
                binding.progressBar.paddingRight,
                maxOf(systemInset.bottom, keyboardInset.bottom)
            )

            binding.errorView.setPadding(
                binding.errorView.paddingLeft,
                binding.errorView.paddingTop,
                binding.errorView.paddingRight,
                maxOf(systemInset.bottom, keyboardInset.bottom)
            )

            // The insets are returned unconsumed.
            windowInsets
        }
    }
}
