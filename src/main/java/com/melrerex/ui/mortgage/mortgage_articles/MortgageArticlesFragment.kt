/*
 * Shows mortgage articles in a pull-to-refresh list and switches between a progress bar, the list
 * and an error view according to the state the view model publishes. A swipe calls the view
 * model's refresh, which reloads without emitting Loading, so the refresh spinner keeps turning
 * until a Content or Error state clears it. Tapping an article opens its URL in a web view through
 * the tab container. The bottom system-bar inset is applied as padding to all three views so none
 * sits under the navigation bar.
 */
package com.melrerex.ui.mortgage.mortgage_articles

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melrerex.API.models.MortgageHome
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MortgageCenterFragmentArticlesBinding
import com.melrerex.isVisible
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.mortgage.mortgage_home.ArticleAdapter
import com.melrerex.ui.web_view.WebViewFragment

class MortgageArticlesFragment : MortgageArticlesBaseFragment(R.layout.mortgage_center_fragment_articles),
    ActionModeListener {

    companion object {

        @JvmStatic
        fun newInstance(): MortgageArticlesFragment = MortgageArticlesFragment()
    }

    private val binding by fragmentViewBinding(MortgageCenterFragmentArticlesBinding::bind)

    private val viewModel: MortgageArticlesViewModel by viewModels()

    private var adapter: ArticleAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener returns the same insets object it receives, so the insets are not consumed
        // by this handler.
        view.setOnApplyWindowInsetsListener { v, windowInsets -> applyWindowInsets(v, windowInsets) }
        // The refresh layout asks this callback whether a child can still scroll up, and starts a
        // refresh gesture only when the answer is false.
        binding.refreshLayout.setOnChildScrollUpCallback { layout, child ->
            canScrollUp(layout, child)
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshArticles()
        }
        // The adapter is rebuilt each time the view is created and is given the click handler that
        // opens articles.
        adapter = ArticleAdapter(::onArticleClick)
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner limits updates to the lifetime of the view, so the
        // binding is only touched while it exists.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MortgageArticlesState.Loading -> {
                    binding.recyclerView.setVisible(false)
                    binding.progressBar.setVisible(true)
                    binding.errorView.setVisible(false)
                }
                is MortgageArticlesState.Content -> {
                    // Content and Error both clear isRefreshing to end a swipe-started spinner,
                    // while Loading leaves it unchanged.
                    binding.refreshLayout.isRefreshing = false
                    binding.recyclerView.setVisible(true)
                    binding.progressBar.setVisible(false)
                    binding.errorView.setVisible(false)
                    // Each Content state replaces the adapter's list with the articles it carries.
                    adapter?.submitList(state.mortgageArticles.articles)
                }
                is MortgageArticlesState.Error -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.recyclerView.setVisible(false)
                    binding.progressBar.setVisible(false)
                    binding.errorView.setVisible(true)
                    // The error view is given the throwable that the view model received from the
                    // repository.
                    binding.errorView.setError(state.error)
                }
            }
        }
    }

    // Keeps the content clear of the system bars at the bottom.
    private fun applyWindowInsets(v: View, windowInsets: WindowInsets): WindowInsets =
        windowInsets.apply {
            // The compat wrapper is used to read the system-bar insets, and only their bottom
            // value is applied.
            val insets = WindowInsetsCompat.toWindowInsetsCompat(this, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.recyclerView.updatePadding(
                bottom = insets.bottom,
            )
            binding.progressBar.updatePadding(
                bottom = insets.bottom,
            )
            binding.errorView.updatePadding(
                bottom = insets.bottom,
            )
        }

    private fun onArticleClick(article: MortgageHome.Article) {
        requireTabContainer().navigateTo(
            WebViewFragment.newInstanceWithUrl(
                title = article.title,
                url = article.url.toString(),
            ),
        )
    }

    // Pull-to-refresh only triggers when the visible view is scrolled to the top.
    private fun canScrollUp(layout: SwipeRefreshLayout, v: View?): Boolean = when {
        // The three views are checked in this order and the first visible one decides, where -1
        // asks about scrolling toward the top. If none is visible, the child passed by the layout
        // is asked instead, and a null child gives false, which allows the refresh.
        binding.recyclerView.isVisible -> binding.recyclerView.canScrollVertically(-1)
        binding.progressBar.isVisible -> binding.progressBar.canScrollVertically(-1)
        binding.errorView.isVisible -> binding.errorView.canScrollVertically(-1)
        else -> v?.canScrollVertically(-1) ?: false
    }

    private fun refreshArticles() {
        viewModel.refresh()
    }
}
