/*
 * Bottom sheet that lists the associations passed in through newInstance. The list is read from
 * the arguments in onCreate and submitted to an adapter once the view exists. Tapping a row
 * publishes the chosen association as a fragment result under REQUEST_KEY, with the value stored
 * under RESULT_PARAM_KEY, then dismisses the sheet.
 */
package com.melrerex.ui.login.realtor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrerex.ui.base.BaseBottomSheetFragment
import app.ui.binding.EmptyStateBinding5
import timber.log.Timber

class AssociationsDialogFragment() : BaseBottomSheetFragment(),
    AssociationAdapter.OnAssociationClickListener {
    /**
     * Throws if used outside the span between onCreateView and onDestroyView.
     */
    private val requireBinding get() = binding!!
    private var binding: EmptyStateBinding5? = null
    private var adapter: AssociationAdapter? = null

    private lateinit var associations: List<Association>

    override fun onAssociationClick(association: Association) {
        // dismiss() throws once the manager has saved its state, so a click arriving that late is
        // only logged.
        if (parentFragmentManager.isStateSaved) {
            Timber.w("Ignoring onAssociationClick(): FragmentManager has already saved its state")
            return
        }

        setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_PARAM_KEY to association)
        )
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        associations = requireArguments().getParcelableArrayList(ARGS_KEY)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmptyStateBinding5.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The binding and adapter are dropped so the destroyed view hierarchy is not held while
        // the fragment instance lives on.
        adapter = null
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike a row click, the icon closes the sheet even after state has been saved.
        requireBinding.iconView.setOnClickListener { dismissAllowingStateLoss() }

        adapter = AssociationAdapter(this)
        requireBinding.recyclerView.adapter = adapter
        adapter?.submitList(associations)
    }

    companion object {
        const val REQUEST_KEY = "ASSOCIATIONS_REQUEST_KEY"
        const val RESULT_PARAM_KEY = "ASSOCIATIONS_PARAM_ASSOCIATION"

        private const val ARGS_KEY = "ASSOCIATIONS"

        fun newInstance(
            associations: List<Association>
        ): AssociationsDialogFragment = AssociationsDialogFragment().apply {
            arguments = bundleOf(ARGS_KEY to associations)
        }
    }
}
