/*
 * Shows a static disclaimer screen whose HTML string resource is rendered into the text view and
 * whose toolbar button triggers a back press. Window insets are applied by hand, so the toolbar
 * sits below the status bar and the text stays clear of the bottom bar.
 */
package com.melrerex.ui.details.listing

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import app.ui.binding.DetailsFragmentListingAvmDisclaimerBinding
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.dpToPx
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.androidapp.R

class AvmDisclaimerFragment : BaseFragment2(contentLayoutId = R.layout.details_fragment_listing_avm_disclaimer),
    ActionModeListener {
    private val binding by fragmentViewBinding(DetailsFragmentListingAvmDisclaimerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replacing the view's own inset handling means the margin and padding below are
        // recomputed on each inset dispatch.
        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener(::onNavigateBack)

        val text = getString(R.string.avm_disclaimer)
        binding.textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // Pushes the toolbar below the top inset and keeps the text clear of the bottom inset
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat
            .toWindowInsetsCompat(windowInsets, view)
            .getInsets(WindowInsetsCompat.Type.systemBars())

        val toolbar = binding.toolbar
        // The margin and padding are assigned rather than added, so repeated dispatches do not
        // accumulate.
        toolbar.updateLayoutParams<AppBarLayout.LayoutParams> { updateMargins(top = insets.top) }

        val textView = binding.textView
        // For example, if 16.dpToPx() gives 32 and the bottom inset is 48, the bottom padding
        // becomes 80.
        textView.updatePadding(bottom = 16.dpToPx() + insets.bottom)

        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    private fun onNavigateBack(view: View) {
        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun isActionModeDismissible() = false
}
