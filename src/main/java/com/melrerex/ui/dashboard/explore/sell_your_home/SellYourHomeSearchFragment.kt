/*
 * Lets the user search for a home and open its sell-your-home form. Each change to the query text
 * is passed to the view model's search, and the results it publishes are submitted to the list
 * adapter. A tapped row builds a form URL from that row's value id and the agent key resolved in
 * onCreate, then opens it in a web view through the tab container. Window insets push the toolbar
 * below the status bar and pad the list above the system bars or keyboard.
 */
package com.melrerex.ui.dashboard.explore.sell_your_home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.SellYourHomeSearchFragmentBinding
import com.melrerex.hideKeyboard
import com.melrerex.nullIfEmpty
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.homevalues.HomeValueSource
import com.melrerex.ui.web_view.WebViewFragment

class SellYourHomeSearchFragment : SellYourHomeFragmentBase(R.layout.sell_your_home_search_fragment),
	ActionModeListener,
	SellYourHomeAdapter.OnItemClickListener {

	companion object {
		private const val AGENT_KEY_ARG = "AGENT_KEY"

		@JvmStatic
		fun newInstance(agentKey: String? = null) = SellYourHomeSearchFragment().apply {
			arguments = bundleOf(AGENT_KEY_ARG to agentKey)
		}
	}

	override fun isActionModeDismissible() = false

	private val binding by fragmentViewBinding(SellYourHomeSearchFragmentBinding::bind)

	private val viewModel by viewModels<SellYourHomeViewModel>()

	private var textWatcher: TextWatcher? = null

	private var adapter: SellYourHomeAdapter? = null

	/**
	 * Set once in onCreate, which runs before any view exists, so it is ready before onItemClick
	 * can read it.
	 */
	private lateinit var agentKey: String

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Falls back to the signed-in agent's key when none was passed in the arguments.
		agentKey = arguments?.getString(AGENT_KEY_ARG).nullIfEmpty()
			?: UserSession.getUser().agentInfo?.agentkey!!.toString()
	}

	override fun onDestroyView() {
		// The fragment can outlive its view, so view-scoped objects are dropped here and rebuilt
		// in onViewCreated.
		textWatcher = null
		adapter = null
		super.onDestroyView()
	}

	override fun onPause() {
		super.onPause()
		// Hides the keyboard whenever the screen leaves the foreground.
		binding.root.hideKeyboard()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.setOnApplyWindowInsetsListener { v, insets ->
			val systemBarsInsets =
				WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
			val imeInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.ime())
			// Only the top margin changes, taken from the system bars' top inset; the other
			// margins keep their current values.
			binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
				setMargins(
					leftMargin,
					systemBarsInsets.top,
					rightMargin,
					bottomMargin
				)
			}
			// The larger bottom inset is taken, as the keyboard's covers the bar's, so the last rows
			// can still scroll clear of whatever those insets cover.
			with(binding.recyclerView) {
				updatePadding(
					bottom = maxOf(systemBarsInsets.bottom, imeInsets.bottom)
				)
			}
			// The insets are returned unchanged rather than consumed.
			insets
		}

		binding.toolbar.setNavigationOnClickListener {
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}

		adapter = SellYourHomeAdapter(this).also {
			binding.recyclerView.adapter = it
		}

		textWatcher = object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}

			override fun beforeTextChanged(
				s: CharSequence?,
				start: Int,
				count: Int,
				after: Int
			) {
			}

			override fun onTextChanged(
				s: CharSequence?,
				start: Int,
				before: Int,
				count: Int
			) {
				// Runs on every keystroke, so each edit starts a search; a null sequence becomes
				// an empty query.
				viewModel.search(s?.toString().orEmpty())
			}
		}.also {
			binding.queryEditText.addTextChangedListener(it)
		}

		viewModel.results
			.observe(viewLifecycleOwner) {
				// The adapter is null-checked because onDestroyView clears it, and the observer is
				// bound to the view's lifecycle.
				adapter?.submitList(it)
			}
	}

	override fun onItemClick(homeValue: HomeValueSource.HomeValue2) {
		// For a valueId of 42 and an agent key of ab1, this yields homeid=42&agent=ab1 in the
		// query string.
		val url =
			"https://www.homes.example/sell_your_home/form?homeid=%d&agent=%s&appview=1".format(
				homeValue.valueId,
				agentKey
			)
		requireTabContainer().showFragment(
			WebViewFragment.newInstanceWithUrl(
				homeValue.address,
				url
			)
		)

		// Focus is cleared and the keyboard hidden as the web view is shown in place of this
		// screen.
		binding.queryEditText.clearFocus()
		binding.queryEditText.hideKeyboard()
	}
}
