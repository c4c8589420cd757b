/*
 * Shows a bottom-sheet dialog that lists business card backgrounds and reports a choice back to
 * the host. The list is seeded from the view model's current LiveData value and then kept in sync
 * by observing it. Choosing a position tells the view model, then posts an empty fragment result
 * under REQUEST_KEY, so the receiver only learns that a choice was made. The sheet opens fully
 * expanded and pads its list clear of the system bars.
 */
package com.melrerex.ui.dashboard.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.ImageRecyclerBinding

class BusinessCardBackgroundChooserFragment : HiltBusinessCardChooserFragment(), PositionListener {

    companion object {
        const val REQUEST_KEY = "BUSINESS_CARD_BACKGROUND_REQUEST_KEY"
    }

    private var _binding: ImageRecyclerBinding? = null
    private val binding: ImageRecyclerBinding
        get() = _binding!!

    private var adapter: BackgroundAdapter? = null

    private val viewModel: BusinessCardBackgroundChooserViewModel by viewModels()

    private fun applyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        // Sets the bottom system-bar inset as the list's bottom padding and keeps the other three
        // sides; for example, a 48 px navigation bar gives 48 px of bottom padding. The original
        // insets are returned unchanged.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        with(binding.recyclerView) {
            setPadding(paddingLeft, paddingTop, paddingRight, insets.bottom)
        }
        return windowInsets
    }

    private fun onCloseClicked(view: View) {
        // Dismisses even after the host has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    // Opens the sheet fully expanded and skips the collapsed state.
    private fun expandBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )!!.let { sheet ->
            BottomSheetBehavior.from(sheet).let {
                it.state = BottomSheetBehavior.STATE_EXPANDED
                it.skipCollapsed = true
            }
        }
    }

    override fun onPositionSelected(position: Int) {
        // The choice is stored before the result fires, so a result listener that reads the view
        // model already sees it.
        viewModel.selectBackground(position)
        setFragmentResult(REQUEST_KEY, bundleOf())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Expansion runs in the show callback, once the sheet view can be looked up in the
            // dialog.
            setOnShowListener(::expandBottomSheet)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ImageRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so the adapter does not outlive the RecyclerView it was attached
        // to.
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            applyWindowInsets(v, windowInsets)
        }

        with(binding) {
            image.setOnClickListener(::onCloseClicked)

            // Requires the LiveData to hold a list when the view is created; a null value throws
            // here.
            adapter = BackgroundAdapter(
                viewModel.getBackgroundsLiveData().value!!,
                this@BusinessCardBackgroundChooserFragment
            )

            recyclerView.adapter = adapter

            viewModel.getBackgroundsLiveData().observe(viewLifecycleOwner) { backgrounds ->
                adapter?.setBackgrounds(backgrounds)
            }
        }
    }
}
