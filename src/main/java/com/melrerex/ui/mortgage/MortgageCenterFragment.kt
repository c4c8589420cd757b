/*
 * Hosts a five-tab mortgage screen in which a ViewPager2 holds the child pages and a TabLayout
 * switches between them. Everything is wired in onViewCreated, because the pager adapter is bound
 * to the view lifecycle. The toolbar takes the top system bar inset as its margin, sends
 * navigation clicks to back handling and offers a share action. Swiping is turned off, so pages
 * change only through the tabs or selectTab.
 */
package com.melrerex.ui.mortgage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MortgageCenterFragmentBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.mortgage.mortgage_articles.MortgageArticlesFragment
import com.melrerex.ui.mortgage.mortgage_calculators.MortgageCalculatorsFragment
import com.melrerex.ui.mortgage.mortgage_home.MortgageHomeFragment
import com.melrerex.ui.mortgage.mortgage_more.MortgageMoreFragment
import com.melrerex.ui.mortgage.mortgage_rates.MortgageRatesFragment

class MortgageCenterFragment : BaseFragment2(R.layout.mortgage_center_fragment), ActionModeListener {

  /**
   * The declaration order sets the tab positions that PagerAdapter and getTabTitle index into.
   */
  enum class MortgageTab(@StringRes val label: Int) {
    Home(R.string.tab_home),
    Calculators(R.string.tab_calculators),
    Rates(R.string.tab_rates),
    Articles(R.string.tab_articles),
    More(R.string.tab_more)
  }

  /**
   * The adapter reads viewLifecycleOwner when it is built, so it can only be constructed once the
   * view exists.
   */
  private inner class PagerAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

    override fun getItemCount() = MortgageTab.entries.size

    /**
     * Positions must follow the MortgageTab order, and any position past 3 gets the More page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
      0 -> MortgageHomeFragment.newInstance()
      1 -> MortgageCalculatorsFragment.newInstance()
      2 -> MortgageRatesFragment.newInstance()
      3 -> MortgageArticlesFragment.newInstance()
      else -> MortgageMoreFragment.newInstance()
    }

    /**
     * Throws if the position lies outside the enum entries.
     */
    fun getTabTitle(position: Int) = getString(MortgageTab.entries[position].label)
  }

  private val binding by fragmentViewBinding(MortgageCenterFragmentBinding::bind)
  private var pagerAdapter: PagerAdapter? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The top system bar inset goes into the toolbar's top margin, the other margins are kept, and
    // the insets are returned unconsumed.
    view.setOnApplyWindowInsetsListener { v, insets ->
      val appBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
      with(binding.toolbar) {
        val layoutParams = (layoutParams as AppBarLayout.LayoutParams)
        layoutParams.setMargins(
          layoutParams.leftMargin,
          appBarInsets.top,
          layoutParams.rightMargin,
          layoutParams.bottomMargin
        )
        setLayoutParams(layoutParams)
      }
      insets
    }

    with(binding.toolbar) {
      setNavigationOnClickListener {
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }
      inflateMenu(R.menu.mortgage_center)
      setOnMenuItemClickListener {
        when (it.itemId) {
          R.id.action_share -> {
            val title = getString(R.string.mortgage_share_subject)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
              putExtra(Intent.EXTRA_SUBJECT, title)
              // The shared text is one fixed link, and createChooser lets the user pick the app
              // that receives it.
              putExtra(Intent.EXTRA_TEXT, "https://www.homes-portal.example/mortgage")
              type = "text/plain"
              addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(Intent.createChooser(shareIntent, title))
            true
          }
          else -> false
        }
      }
    }

    with(binding.viewPager) {
      // With swiping disabled, only tab taps or selectTab change the page.
      isUserInputEnabled = false

      val adapter = PagerAdapter()
      // Stored before the mediator attaches so that getTabTitle can supply the tab labels.
      pagerAdapter = adapter
      setAdapter(adapter)

      // Keeps one page on each side of the current page alive.
      offscreenPageLimit = 1
    }

    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
      with(tab) {
        setCustomView(R.layout.tab_item)
        text = pagerAdapter?.getTabTitle(position)
      }
    }.attach()
  }

  /**
   * Tells ActionModeListener that an action mode here can't be dismissed.
   */
  override fun isActionModeDismissible() = false

  fun selectTab(position: Int) {
    // Out-of-range positions get a null tab and do nothing, and reading binding needs the view to
    // exist.
    binding.tabLayout.getTabAt(position)?.select()
  }

  companion object {
    @JvmStatic
    fun newInstance() = MortgageCenterFragment()
  }
}
