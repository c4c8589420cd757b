/*
 * Shows a screen that lets the user share a sell-your-home form link or go on to a search step,
 * and both actions use the same agent key. onCreate sets the key once: it comes from the AGENT_KEY
 * argument, or from the signed-in user's agent info when the argument yields null. onViewCreated
 * then wires the toolbar navigation, the share menu and the bottom frame, and the share and search
 * actions both read that key. The top system-bar inset moves the toolbar down.
 */
package com.melrerex.ui.dashboard.explore.sell_your_home

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.dpToPx
import com.melrerex.Utils.user
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.SellYourHomeFragmentBinding
import com.melrerex.nullIfEmpty
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer

class SellYourHomeFragment : BaseFragment2(R.layout.sell_your_home_fragment), ActionModeListener {

    private val binding by fragmentViewBinding(SellYourHomeFragmentBinding::bind)
    private lateinit var agentKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the argument gives null, the key comes from the user's agent info, and the !!
        // throws if there is no agent info or no agent key, so a key must be available from one
        // source or the other.
        agentKey = arguments?.getString(AGENT_KEY).nullIfEmpty()
            ?: user.agentInfo?.agentkey!!.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnApplyWindowInsetsListener(::applyWindowInsets)

        with(binding) {
            toolbar.setNavigationOnClickListener { onNavigationClick() }
            toolbar.inflateMenu(R.menu.sell_your_home)
            toolbar.setOnMenuItemClickListener(::onMenuItemClick)

            bottomFrame.setOnClickListener { openSellYourHome() }
        }
    }

    override fun isActionModeDismissible() = false

    /**
     * Only the top system-bar inset is used, as the toolbar's top margin, while the bottom padding
     * is always a fixed 8 dp whatever the bottom inset is. The method returns the original insets,
     * which leaves them unconsumed.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insets = WindowInsetsCompat
                .toWindowInsetsCompat(windowInsets, view)
                .getInsets(systemBars())

        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            updateMargins(top = insets.top)
        }

        binding.mainLayout.updatePadding(bottom = 8.dpToPx)

        return windowInsets
    }

    private fun onNavigationClick() {
        // Back navigation goes through the activity's dispatcher, so any registered back callbacks
        // run first.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_share -> {
            val subject = getString(R.string.sell_your_home_share_subject)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_SUBJECT, subject)
                // The %s in SELL_YOUR_URL is replaced with the agent key, so the shared text is a
                // form link for that agent.
                putExtra(Intent.EXTRA_TEXT, SELL_YOUR_URL.format(agentKey))
                type = "text/plain"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The share subject is also used as the chooser's title.
            startActivity(Intent.createChooser(shareIntent, subject))
            // Returning true marks the share item as handled, and any other item returns false.
            true
        }
        else -> false
    }

    private fun openSellYourHome() {
        val navigation = requireTabContainer()
        // The agent key that was fixed in onCreate is passed on, so the search step uses the same
        // agent as the share link.
        navigation.navigateTo(SellYourHomeSearchFragment.newInstance(agentKey))
    }

    companion object {
        private const val AGENT_KEY = "AGENT_KEY"
        private const val SELL_YOUR_URL = "https://www.realty.example/sell_your_home/form?agent=%s"

        @JvmStatic
        fun newInstance(
            agentKey: String? = null,
        ) = SellYourHomeFragment().apply {
            // A null agentKey is stored as a null entry, and onCreate then falls back to the
            // user's key.
            arguments = bundleOf(
                AGENT_KEY to agentKey,
            )
        }
    }
}
