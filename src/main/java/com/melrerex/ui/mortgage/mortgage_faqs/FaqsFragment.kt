/*
 * Shows a fixed list of mortgage FAQs on a full-screen page with a toolbar back button. The list
 * comes in through the arguments bundle that newInstance builds. onCreate reads it back, and once
 * the view exists it is handed to a MortgageFaqAdapter. Creating the fragment any other way leaves
 * no list to read.
 */
package com.melrerex.ui.mortgage.mortgage_faqs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import com.melrerex.API.models.MortgageMoreFAQs
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MortgageCenterFragmentFaqsBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.mortgage.mortgage_more.MortgageFaqAdapter

class FaqsFragment : BaseFragment2(R.layout.mortgage_center_fragment_faqs), ActionModeListener {

    private val bindingDelegate = fragmentViewBinding(MortgageCenterFragmentFaqsBinding::bind)

    private val binding by bindingDelegate

    private var faqs: List<MortgageMoreFAQs.Faq> = emptyList()

    private var adapter: MortgageFaqAdapter? = null

    companion object FaqsFragmentFactory {
        const val KEY_FAQS = "FAQS"

        fun newInstance(faqs: List<MortgageMoreFAQs.Faq>) = FaqsFragment().apply {
            arguments = bundleOf(KEY_FAQS to faqs)
        }
    }

    override fun isActionModeDismissible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null assertion throws if the fragment has no arguments or no list under
        // KEY_FAQS, so creation must go through newInstance.
        faqs = requireArguments().getParcelableArrayList(KEY_FAQS)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves the app bar below the status bar and lifts the last list rows above the navigation
        // bar using the system-bar insets. Only the top or bottom padding is replaced, so repeated
        // inset passes do not stack. The insets are returned unchanged.
        view.setOnApplyWindowInsetsListener { view, insets ->
            val statusInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(
                WindowInsetsCompat.Type.systemBars()
            )

            with(binding.appBarLayout) {
                setPadding(paddingLeft, statusInsets.top, paddingRight, paddingBottom)
            }

            with(binding.recyclerView) {
                setPadding(paddingLeft, paddingTop, paddingRight, statusInsets.bottom)
            }

            insets
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // A new adapter is made for each created view, so a recreated view is filled again from
        // the same faqs list.
        adapter = MortgageFaqAdapter()
        binding.recyclerView.adapter = adapter
        adapter?.submitList(faqs)
    }
}
