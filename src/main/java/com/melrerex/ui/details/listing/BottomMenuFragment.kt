/*
 * Bottom sheet that shows a titled menu built from the items given to newInstance and hands the
 * tapped entry back to the parent through the fragment result API. onCreate reads the title and
 * items from the arguments, and onViewCreated builds a BottomMenuAdapter over them. Each tap
 * either sets a result under REQUEST_KEY and dismisses, or is dropped once the fragment manager
 * has saved its state. The view binding and adapter exist only between onCreateView and
 * onDestroyView.
 */
package com.melrerex.ui.details.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.ListCardBinding
import com.melrerex.ui.base.BaseBottomSheetFragment
import timber.log.Timber

class BottomMenuFragment : BaseBottomSheetFragment() {

    /**
     * Throws if read outside the onCreateView to onDestroyView window, when _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: ListCardBinding? = null

    private var titleResId: Int = 0
    private lateinit var adapterItems: List<BottomMenuAdapterItem>

    private var adapter: BottomMenuAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleResId = requireArguments().getInt(ARG_TITLE_RES_ID)
        // A missing list gives an empty menu rather than a crash.
        adapterItems = requireArguments().getParcelableArrayList(ARG_ADAPTER_ITEMS) ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ListCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the view references lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footerText.setText(titleResId)
        // Closing through the image uses the state-loss variant, so it still works after state is
        // saved.
        binding.imageView.setOnClickListener { dismissAllowingStateLoss() }

        binding.recyclerView.setHasFixedSize(true)

        adapter = BottomMenuAdapter(object : BottomMenuAdapter.ActionListener {
            override fun onIconButtonClick(button: BottomMenuIconButton) {
                // dismiss() commits a fragment transaction, which throws once state is saved, so
                // the tap is logged and ignored instead.
                if (parentFragmentManager.isStateSaved) {
                    Timber.d("Ignoring onIconButtonClick(): FragmentManager has already saved its state")
                    return
                }
                // The receiver tells the two kinds of tap apart by which key, PARAM_ICON_BUTTON or
                // PARAM_BUTTON, the bundle holds.
                setFragmentResult(REQUEST_KEY, bundleOf(PARAM_ICON_BUTTON to button))
                dismiss()
            }

            override fun onButtonClick(button: BottomMenuAdapterItem.Button) {
                if (parentFragmentManager.isStateSaved) {
                    Timber.d("Ignoring onButtonClick(): FragmentManager has already saved its state")
                    return
                }
                setFragmentResult(REQUEST_KEY, bundleOf(PARAM_BUTTON to button))
                dismiss()
            }
        })
        // The items are fixed for the fragment's life, so a single submit is enough.
        adapter!!.submitList(adapterItems)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        const val REQUEST_KEY = "DETAILS_MENU_REQUEST_KEY"
        const val PARAM_BUTTON = "DETAILS_MENU_PARAM_BUTTON"
        const val PARAM_ICON_BUTTON = "DETAILS_MENU_PARAM_ICON_BUTTON"

        private const val ARG_TITLE_RES_ID = "TITLE_RES_ID"
        private const val ARG_ADAPTER_ITEMS = "adapterItems"

        /**
         * The list is copied into an ArrayList, the type onCreate reads back from the arguments.
         */
        fun newInstance(titleResId: Int, adapterItems: List<BottomMenuAdapterItem>) = BottomMenuFragment().apply {
            arguments = bundleOf(
                ARG_TITLE_RES_ID to titleResId,
                ARG_ADAPTER_ITEMS to ArrayList(adapterItems)
            )
        }
    }
}
