/*
 * Runs a mortgage calculator screen. Each input field is sent to MortgageCalculatorViewModel when
 * it loses focus, and the view model's state LiveData is drawn back into the fields, the currency
 * totals and a breakdown made of a weighted bar row and a weighted legend row. Each field's tag
 * holds the last state value written to it, so only changed fields are rewritten. The toolbar
 * share item and the amortization and help buttons either call the view model or open another
 * screen in the tab container. One-shot results from viewModel.events are handled once and then
 * cleared with viewModel.reset().
 */
package com.melrerex.ui.mortgage

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.melrerex.API.models.ListingDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MortgageCalculatorFragmentBinding
import com.melrerex.hideKeyboard
import com.melrerex.isVisible
import com.melrerex.roundTo
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.listing_details.mls_edit.CurrencyTextWatcher
import com.melrerex.ui.web_view.WebViewFragment
import dev.chrisbanes.insetter.applyInsetter
import java.text.DecimalFormat
import okhttp3.HttpUrl.Companion.toHttpUrl

class MortgageCalculatorFragment : MortgageCalculatorBaseFragment(R.layout.mortgage_calculator_fragment),
    ActionModeListener {

    private val binding by fragmentViewBinding(MortgageCalculatorFragmentBinding::bind)

    private val viewModel: MortgageCalculatorViewModel by viewModels()

    /**
     * The literal dollar prefix plus grouping and no fraction digits turns 2000 into "$2,000";
     * fractions are rounded away, so 1234.6 shows as "$1,235".
     */
    private val currencyFormat = DecimalFormat("$#,###,###")

    /**
     * These are kept only so onDestroyView can drop them; each is built around one of the view's
     * text fields.
     */
    private var listPriceWatcher: TextWatcher? = null
    private var downPaymentWatcher: TextWatcher? = null
    private var monthlyHoiWatcher: TextWatcher? = null
    private var monthlyPmiWatcher: TextWatcher? = null
    private var monthlyHoaWatcher: TextWatcher? = null

    /**
     * Returning false tells the ActionModeListener host that this screen's action mode may not be
     * dismissed.
     */
    override fun isActionModeDismissible() = false

    override fun onDestroyView() {
        // The watchers are tied to the destroyed view's text fields, so they are cleared before
        // the view goes away; onViewCreated builds new ones for the next view.
        listPriceWatcher = null
        downPaymentWatcher = null
        monthlyHoiWatcher = null
        monthlyPmiWatcher = null
        monthlyHoaWatcher = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar is padded for the status bar, and the scroll content is padded for the
        // keyboard and navigation bar so lower fields can scroll above the keyboard.
        binding.appBarLayout.applyInsetter {
            type(statusBars = true) { padding() }
        }
        binding.scrollViewLayout.applyInsetter {
            type(ime = true, navigationBars = true) { padding() }
        }

        with(binding) {
            toolbar.setNavigationOnClickListener(::onNavigationClick)
            toolbar.inflateMenu(R.menu.mortgageCalculatorMenu)
            toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        }
        // Runs once per view creation; the title depends only on whether the view model has
        // listing data, not on calculator state.
        updateToolbar(viewModel.listingData)

        // Pressing Done hides the keyboard and clears focus, which fires the focus listeners
        // below; those listeners are what send the typed value to the view model.
        binding.listPriceText.setOnEditorActionListener(::onEditorDone)
        binding.downPaymentText.setOnEditorActionListener(::onEditorDone)
        binding.downPaymentPercentText.setOnEditorActionListener(::onEditorDone)
        binding.loanTermText.setOnEditorActionListener(::onEditorDone)
        binding.interestRateText.setOnEditorActionListener(::onEditorDone)
        binding.monthlyHoiText.setOnEditorActionListener(::onEditorDone)
        binding.monthlyPmiText.setOnEditorActionListener(::onEditorDone)
        binding.monthlyHoaText.setOnEditorActionListener(::onEditorDone)

        // Every focus listener commits its field when focus is lost, so a value reaches the view
        // model only after the user leaves the field.
        binding.listPriceText.setOnFocusChangeListener(::onListPriceFocusChange)
        binding.downPaymentText.setOnFocusChangeListener(::onDownPaymentFocusChange)
        binding.downPaymentPercentText.setOnFocusChangeListener(::onDownPaymentPercentFocusChange)
        binding.loanTermText.setOnFocusChangeListener(::onLoanTermFocusChange)
        binding.interestRateText.setOnFocusChangeListener(::onInterestRateFocusChange)
        binding.monthlyHoiText.setOnFocusChangeListener(::onHoiFocusChange)
        binding.monthlyPmiText.setOnFocusChangeListener(::onPmiFocusChange)
        binding.monthlyHoaText.setOnFocusChangeListener(::onHoaFocusChange)

        // Only the money-amount fields get a CurrencyTextWatcher; the percent, term and rate
        // fields are left as plain text.
        listPriceWatcher = CurrencyTextWatcher(binding.listPriceText).also {
            binding.listPriceText.addTextChangedListener(it)
        }
        downPaymentWatcher = CurrencyTextWatcher(binding.downPaymentText).also {
            binding.downPaymentText.addTextChangedListener(it)
        }
        monthlyHoiWatcher = CurrencyTextWatcher(binding.monthlyHoiText).also {
            binding.monthlyHoiText.addTextChangedListener(it)
        }
        monthlyPmiWatcher = CurrencyTextWatcher(binding.monthlyPmiText).also {
            binding.monthlyPmiText.addTextChangedListener(it)
        }
        monthlyHoaWatcher = CurrencyTextWatcher(binding.monthlyHoaText).also {
            binding.monthlyHoaText.addTextChangedListener(it)
        }

        binding.amortizationButton.setOnClickListener(::onOpenAmortization)
        binding.helpButton.setOnClickListener(::onHelpClick)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            with(binding) {
                // The tag starts as null, so the first emission writes every field. After that,
                // setText runs only when the value differs from the tag. This leaves a field the
                // user is editing untouched and avoids firing its text watcher again for a value
                // that has not changed.
                if (listPriceText.tag != state.listPrice) {
                    listPriceText.setText(state.listPrice.toString())
                    listPriceText.tag = state.listPrice
                }
                if (downPaymentText.tag != state.downPayment) {
                    downPaymentText.setText(state.downPayment.toString())
                    downPaymentText.tag = state.downPayment
                }
                if (downPaymentPercentText.tag != state.downPaymentPercent) {
                    downPaymentPercentText.setText(state.downPaymentPercent.toString())
                    downPaymentPercentText.tag = state.downPaymentPercent
                }
                // totalMonthsText has no listener of its own; it only shows the state's month
                // count.
                if (totalMonthsText.tag != state.totalMonths) {
                    totalMonthsText.setText(state.totalMonths.toString())
                    totalMonthsText.tag = state.totalMonths
                }
                if (loanTermText.tag != state.termYears) {
                    loanTermText.setText(state.termYears.toString())
                    loanTermText.tag = state.termYears
                }
                if (interestRateText.tag != state.interestRate) {
                    interestRateText.setText(state.interestRate.toString())
                    interestRateText.tag = state.interestRate
                }
                if (monthlyHoiText.tag != state.monthlyHoi) {
                    monthlyHoiText.setText(state.monthlyHoi.toString())
                    monthlyHoiText.tag = state.monthlyHoi
                }
                if (monthlyPmiText.tag != state.monthlyPmi) {
                    monthlyPmiText.setText(state.monthlyPmi.toString())
                    monthlyPmiText.tag = state.monthlyPmi
                }
                if (monthlyHoaText.tag != state.monthlyHoa) {
                    monthlyHoaText.setText(state.monthlyHoa.toString())
                    monthlyHoaText.tag = state.monthlyHoa
                }
                // The three computed amounts are always reformatted, because they are read-only
                // and need no tag check.
                totalMonthlyCostText.text =
                    currencyFormat.format(state.totalMonthlyCost)
                monthlyPaymentText.text = currencyFormat.format(state.monthlyPayment)
                monthlyTaxText.text = currencyFormat.format(state.monthlyTax)
            }
            renderState(state)
        }

        // Share results and errors come through this stream; see onShareEvent for how they are
        // handled once.
        viewModel.events.observe(viewLifecycleOwner, ::onShareEvent)

        viewModel.messageRes.observe(viewLifecycleOwner) {
            // A non-zero string resource id shows the loader with that text, and 0 means dismiss
            // it.
            if (it != 0) {
                showLoader(getString(it!!))
            } else {
                dismissLoader()
            }
        }
    }

    /**
     * Returns true only for IME_ACTION_DONE, which consumes the action; other actions return false
     * and keep their default handling.
     */
    private fun onEditorDone(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.hideKeyboard()
            v.clearFocus()
            true
        } else {
            false
        }
    }

    /**
     * A null listing shows the generic title in the header style with no subtitle. Otherwise the
     * two address lines become the title and subtitle in smaller styles.
     */
    private fun updateToolbar(data: MortgageCalculatorListingData?) {
        if (data == null) {
            binding.toolbar.setTitleTextAppearance(context, R.style.TextAppearance_App_Header_2)
            binding.toolbar.setTitle(R.string.mortgageCalculatorTitle)
            binding.toolbar.subtitle = null
        } else {
            binding.toolbar.setTitleTextAppearance(
                context,
                R.style.TextAppearance_App_SemiBold_Text_Caption_Black
            )
            binding.toolbar.setSubtitleTextAppearance(context, R.style.TextAppearance_App_Medium_Button_White)
            binding.toolbar.title = data.address1
            binding.toolbar.subtitle = data.address2
        }
    }

    /**
     * Each monthly component is turned into a percent of the total monthly cost. For example, a
     * payment of 1500, tax 300, insurance 100, PMI 0 and HOA 100 out of 2000 gives 75, 15, 5, 0
     * and 5 percent. These percents drive the legend visibility, the bar labels, the bar weights
     * and the legend weights.
     */
    private fun renderState(state: MortgageCalculatorState) {
        // A total of 0 is replaced by 1 to avoid dividing by zero. With all inputs at zero, every
        // percent is 0 and every segment is hidden.
        val totalMonthlyCost = state.totalMonthlyCost.takeIf { it != 0 } ?: 1
        val principalAndInterestPercent = state.monthlyPayment * 100f / totalMonthlyCost
        val taxesPercent = state.monthlyTax * 100f / totalMonthlyCost
        val hoiPercent = state.monthlyHoi * 100f / totalMonthlyCost
        val pmiPercent = state.monthlyPmi * 100f / totalMonthlyCost
        val hoaPercent = state.monthlyHoa * 100f / totalMonthlyCost

        // A component at exactly 0 percent has its legend text and circle hidden; any positive
        // share keeps both visible.
        binding.principalAndInterestText.isVisible = principalAndInterestPercent > 0f
        binding.principalAndInterestCircle.isVisible = principalAndInterestPercent > 0f

        binding.taxesText.isVisible = taxesPercent > 0f
        binding.taxesCircle.isVisible = taxesPercent > 0f

        binding.hoiCircle.isVisible = hoiPercent > 0f
        binding.hoiText.isVisible = hoiPercent > 0f

        binding.pmiText.isVisible = pmiPercent > 0f
        binding.pmiCircle.isVisible = pmiPercent > 0f

        binding.hoaFeesText.isVisible = hoaPercent > 0f
        binding.hoaFeesCircle.isVisible = hoaPercent > 0f

        // The labels show the true percent rounded to one decimal, even though the bar widths
        // below are padded to a minimum.
        binding.principalBar.text = getString(R.string.mortgageCalculatorPercentage,
            roundTo(principalAndInterestPercent, 1))
        binding.taxesBar.text =
            getString(R.string.mortgageCalculatorPercentage, roundTo(taxesPercent, 1))
        binding.hoiBar.text =
            getString(R.string.mortgageCalculatorPercentage, roundTo(hoiPercent, 1))
        binding.pmiBar.text =
            getString(R.string.mortgageCalculatorPercentage, roundTo(pmiPercent, 1))
        binding.hoaBar.text =
            getString(R.string.mortgageCalculatorPercentage, roundTo(hoaPercent, 1))

        // Through toWeight, each non-zero bar gets a weight of at least 15. The example gives
        // weights of 75, 15, 15, 0 and 15, so the 5 percent slices are drawn as wide as the 15
        // percent tax slice.
        binding.principalBar.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = principalAndInterestPercent.toWeight()
        }
        binding.taxesBar.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = taxesPercent.toWeight()
        }
        binding.hoiBar.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = hoiPercent.toWeight()
        }
        binding.pmiBar.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = pmiPercent.toWeight()
        }
        binding.hoaBar.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = hoaPercent.toWeight()
        }
        // weightSum is reset to the sum of the children's current weights, so the bar is split by
        // the padded weights and not by 100. In the example that sum is 120. Children without
        // LinearLayout params count as 0.
        binding.progressBarLayout.weightSum = binding.progressBarLayout.children.map {
            (it.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
        }.sum()

        // The legend uses the real percents only when principal and interest is absent or above 43
        // and insurance is absent or above 15. Otherwise it falls back to fixed widths.
        if ((principalAndInterestPercent == 0f || principalAndInterestPercent > 43f) &&
            (hoiPercent == 0f || hoiPercent > 15f)
        ) {
            updateLayoutWeights(
                principalAndInterestWeight = principalAndInterestPercent,
                taxesWeight = taxesPercent,
                hoiWeight = hoiPercent,
                pmiWeight = pmiPercent,
                hoaFeesWeight = hoaPercent
            )
        } else {
            // Each present item gets a fixed width and each absent one stays 0. In the example,
            // insurance at 5 percent fails the check, so the legend weights become 50, 15, 30, 0
            // and 15, which sum to 110.
            updateLayoutWeights(
                principalAndInterestWeight = if (principalAndInterestPercent != 0f) 50f
                    else principalAndInterestPercent,
                taxesWeight = if (taxesPercent != 0f) 15f else taxesPercent,
                hoiWeight = if (hoiPercent != 0f) 30f else hoiPercent,
                pmiWeight = if (pmiPercent != 0f) 15f else pmiPercent,
                hoaFeesWeight = if (hoaPercent != 0f) 15f else hoaPercent
            )
        }
    }

    /**
     * Applies the given weights to the five legend groups through toWeight, so any positive value
     * below 15 is raised to 15. It then recomputes the legend row's weightSum the same way the bar
     * row does.
     */
    private fun updateLayoutWeights(
        principalAndInterestWeight: Float,
        taxesWeight: Float,
        hoiWeight: Float,
        pmiWeight: Float,
        hoaFeesWeight: Float
    ) {
        binding.principalAndInterestLayout.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = principalAndInterestWeight.toWeight()
        }
        binding.taxesLayout.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = taxesWeight.toWeight()
        }
        binding.hoiLayout.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = hoiWeight.toWeight()
        }
        binding.pmiLayout.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = pmiWeight.toWeight()
        }
        binding.hoaFeesLayout.updateLayoutParams<LinearLayout.LayoutParams> {
            weight = hoaFeesWeight.toWeight()
        }
        binding.legendsLayout.weightSum = binding.legendsLayout.children.map {
            (it.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
        }.sum()
    }

    private fun onNavigationClick(v: View) =
        requireActivity().onBackPressedDispatcher.onBackPressed()

    /**
     * Returns true only for the share item, which asks the view model for a share link; any other
     * item is reported as not handled.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return if (item.itemId == R.id.mortgageCalculatorShareMenuItem) {
            viewModel.shareCalculatorLink()
            true
        } else {
            false
        }
    }

    /**
     * Does nothing until the state has emitted once. The loan amount is worked out from the list
     * price and the down payment percent, not from the down payment amount field. That amount, the
     * rate and the term are sent as the p, r and t query parameters.
     */
    private fun onOpenAmortization(v: View) {
        val state = viewModel.state.value ?: return
        val downPaymentAmount = state.listPrice * (state.downPaymentPercent / 100)
        val loanAmount = state.listPrice - downPaymentAmount
        val url = "https://www.realty-portal.example/mortgage/amortization?appview=1".toHttpUrl()
            .newBuilder()
            .apply {
                addQueryParameter("p", loanAmount.toString())
                addQueryParameter("r", state.interestRate.toString())
                addQueryParameter("t", state.termYears.toString())
                // mlsnum is added only when listing data exists and has an MLS number.
                viewModel.listingData?.mlsNumber?.let {
                    addQueryParameter("mlsnum", it)
                }
            }
            .build()
        // The amortization table opens in a web view inside the current tab, with printing
        // allowed.
        requireTabContainer().navigate(
            WebViewFragment.newInstanceWithUrl(getString(R.string.mortgageCalculatorAmortization),
                url.toString(), allowPrinting = true)
        )
    }

    private fun onHelpClick(v: View) {
        requireTabContainer().navigate(MortgageCenterFragment.newInstance())
    }

    /**
     * Empty and unrecognised events return early without resetting. An error event shows a long
     * toast built by AppHelpers from its throwable and message string. A share event opens a
     * chooser with the share URL as plain text.
     */
    private fun onShareEvent(event: MortgageCenterEvent?) {
        when (event) {
            MortgageCenterEvent.Empty -> return
            is MortgageCenterEvent.ShowErrorToast -> {
                val message =
                    AppHelpers.getErrorMessage(event.getThrowable(), getString(event.getMessageResId()))
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            }
            is MortgageCenterEvent.OpenShareListing -> {
                val shareMessage = getString(R.string.mortgageCalculatorShareMessage)
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_SUBJECT, shareMessage)
                    .putExtra(Intent.EXTRA_TEXT, event.getShareUrl())
                    .setType("text/plain")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(Intent.createChooser(shareIntent, shareMessage))
            }
            else -> return
        }
        // Clearing the event after handling stops the LiveData from delivering the same toast or
        // chooser again, for example to the observer set up when the view is recreated.
        viewModel.reset()
    }

    /**
     * Only the loss of focus matters here; the parsed number replaces the view model's list price,
     * and the state observer then writes any normalised value back.
     */
    private fun onListPriceFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.setListPrice(binding.listPriceText.text.parseInteger())
        }
    }

    private fun onDownPaymentFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.setDownPayment(binding.downPaymentText.text.parseInteger())
        }
    }

    private fun onDownPaymentPercentFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.setDownPaymentPercent(binding.downPaymentPercentText.text.parseDecimal())
        }
    }

    /**
     * When the loan term gains focus, the screen scrolls at once to the interest rate field rather
     * than to the term field itself.
     */
    private fun onLoanTermFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.setTermYears(binding.loanTermText.text.parseInteger())
        } else {
            scrollToView(binding.interestRateText, false)
        }
    }

    private fun onInterestRateFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.setInterestRate(binding.interestRateText.text.parseDecimal())
        } else {
            scrollToView(binding.interestRateText, false)
        }
    }

    private fun onHoiFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.setMonthlyHoi(binding.monthlyHoiText.text.parseInteger())
        } else {
            scrollToView(binding.monthlyHoiText)
        }
    }

    private fun onPmiFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.setMonthlyPmi(binding.monthlyPmiText.text.parseInteger())
        } else {
            scrollToView(binding.monthlyPmiText)
        }
    }

    private fun onHoaFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            viewModel.setMonthlyHoa(binding.monthlyHoaText.text.parseInteger())
        } else {
            scrollToView(binding.monthlyHoaText)
        }
    }

    /**
     * The scroll offset is the view's on-screen top, captured at the moment of the call. With
     * delay on, the scroll runs 300 ms later using that captured offset, and only if the fragment
     * is still resumed by then.
     */
    private fun scrollToView(view: View, delay: Boolean = true) {
        val scrollViewRect = Rect().also(view::getWindowVisibleDisplayFrame)

        val rootHeight = view.rootView.height

        val location = IntArray(2)
        view.getLocationOnScreen(location)

        if (delay) {
            binding.scrollView.postDelayed({
                if (isResumed) binding.scrollView.scrollTo(0, location[1])
            }, 300)
        } else {
            binding.scrollView.scrollTo(0, location[1])
        }
    }

    // Positive values get a minimum weight of 15 so small segments stay visible
    fun Float.toWeight(): Float = if (this > 0f) coerceAtLeast(15f) else 0f

    /**
     * The arguments always contain LISTING_DATA_KEY. Its value is null when no listing is given,
     * and in that case the toolbar falls back to the generic title.
     */
    companion object {
        @JvmStatic
        fun create(listing: ListingDetails? = null) = MortgageCalculatorFragment()
            .apply {
                arguments = bundleOf(
                    MortgageCalculatorViewModel.LISTING_DATA_KEY to (listing?.let {
                        // A missing price is stored as 0, while the agent photo, monthly payment
                        // and tax rate stay nullable.
                        MortgageCalculatorListingData(
                            it.id,
                            it.harId,
                            it.mlsNumber,
                            it.address,
                            String.format("%s, %s %s", it.city, it.state, it.zipCode),
                            it.agent?.photo,
                            it.price ?: 0,
                            it.mortgage?.monthlyPayment,
                            it.tax?.taxRate
                        )
                    })
                )
            }
    }
}
