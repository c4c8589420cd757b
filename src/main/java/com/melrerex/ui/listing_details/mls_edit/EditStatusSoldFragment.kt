/*
 * Shows an editable form for marking a listing as sold or leased, then sends the entered fields to
 * the view model as one MLS update. Initial values come from the ListingMlsData argument and are
 * replaced by any saved instance state. They are copied into the views in onViewCreated and copied
 * back from some text fields when the view is destroyed. Saving runs validateInputs, then a
 * confirm dialog, then submit, which builds a key/value map for viewModel.submitEdit. The view
 * model's saving and state LiveData drive the loader, the success result to the parent fragments
 * and error dialogs.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MlsEditFragmentStatusSoldBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.LocalDate
import timber.log.Timber

/**
 * One form serves both sold and leased updates; the Type argument picks the title, the price
 * label, which groups are shown, which spinners must be filled and the update action name.
 */
class EditStatusSoldFragment :
  HiltEditStatusSoldFragment(R.layout.mls_edit_fragment_status_sold), ActionModeListener, TitledItem {

  enum class Type {
    SOLD,
    LEASED
  }

  companion object Factory {
    private const val ARG_MLS_NUM = "MLS_NUM"
    private const val ARG_LISTING_MLS_DATA = "LISTING_MLS_DATA"
    private const val ARG_LISTING_ATTRIBUTE = "LISTING_ATTRIBUTE"
    private const val ARG_TYPE = "TYPE"

    /**
     * Every argument is read back with !! or a cast in onCreate, so this factory is the expected
     * way to build the fragment.
     */
    fun newInstance(
      mlsNumber: String,
      listingMlsData: ListingMlsData,
      attribute: EditableField,
      type: Type
    ): EditStatusSoldFragment =
      EditStatusSoldFragment().apply {
        arguments = bundleOf(
          ARG_MLS_NUM to mlsNumber,
          ARG_LISTING_MLS_DATA to listingMlsData,
          ARG_LISTING_ATTRIBUTE to attribute,
          ARG_TYPE to type
        )
      }

    /**
     * Keys for onSaveInstanceState; each one overrides the matching ListingMlsData value only when
     * it is present in the restored bundle.
     */
    private const val STATE_PRICE = "STATE_PRICE"
    private const val STATE_PENDING_DATE = "STATE_PENDING_DATE"
    private const val STATE_CLOSE_DATE = "STATE_CLOSE_DATE"
    private const val STATE_SELLER_TO_BUYER_CLOSING_COSTS = "STATE_SELLER_TO_BUYER_CLOSING_COSTS"
    private const val STATE_REPAIR_PAID_SELLER = "STATE_REPAIR_PAID_SELLER"
    private const val STATE_COOP_SALE = "STATE_COOP_SALE"
    private const val STATE_TITLE_PAID_BY = "STATE_TITLE_PAID_BY"
    private const val STATE_SELLING_AGENT_REPRESENT_BUYER = "STATE_SELLING_AGENT_REPRESENT_BUYER"
    private const val STATE_LEASED_TERMS = "STATE_LEASED_TERMS"
    private const val STATE_SELLING_AGENT = "STATE_SELLING_AGENT"
    private const val STATE_BUYER_REPRESENTED_NON_MLS = "STATE_BUYER_REPRESENTED_NON_MLS"
    private const val STATE_TREC = "STATE_TREC"
    private const val STATE_BUYER_EMAIL = "STATE_BUYER_EMAIL"
    private const val STATE_SELLER_EMAIL = "STATE_SELLER_EMAIL"

    /**
     * Compared case-insensitively with the selling-agent field by isNonMls, which turns on the
     * non-MLS buyer questions.
     */
    private const val NON_MLS_VALUE = "nonmls"
  }

  private val binding by fragmentViewBinding(MlsEditFragmentStatusSoldBinding::bind)

  private val viewModel: EditViewModel by viewModels()

  private val backPressedCallback: OnBackPressedCallback =
    object : OnBackPressedCallback(true) {
      // Any back press first asks to discard the edits; nothing is popped unless the user
      // confirms.
      override fun handleOnBackPressed() {
        MlsEditDialogs.showDiscardChangesDialog(requireActivity()) {
          // The callback is disabled before re-dispatching, so the dispatcher passes the press to
          // the next handler instead of reopening this dialog.
          isEnabled = false
          requireActivity().onBackPressedDispatcher.onBackPressed()
        }
      }
    }

  /**
   * Casts the parent fragment, so this fragment must be hosted as a child of MlsEditFragment.
   */
  private val parentEditFragment get() = requireParentFragment() as MlsEditFragment

  private lateinit var mlsNumber: String
  private lateinit var listingMlsData: ListingMlsData
  private lateinit var attribute: EditableField
  private lateinit var type: Type

  /**
   * Working copies of the form values: seeded from the listing, overridden by saved state, and
   * written into the views when a view is created.
   */
  private lateinit var priceValue: String
  private var pendingDate: LocalDate? = null
  private var closeDate: LocalDate? = null
  private lateinit var sellerToBuyerClosingCostsValue: String
  private lateinit var repairPaidSellerValue: String
  private lateinit var coopSaleValue: YesNoUnsetChoice
  private lateinit var titlePaidByValue: TitleType
  private lateinit var sellingAgentRepresentBuyerValue: ResponseOption
  private lateinit var leasedTermsValue: LeaseType

  private lateinit var sellingAgentValue: String
  private lateinit var buyerRepresentedNonMlsValue: YesNoChoice
  private lateinit var trecValue: String
  private lateinit var buyerEmailValue: String
  private lateinit var sellerEmailValue: String

  /**
   * Full enum entry lists; the spinner adapters are built from them in the same order, so indexOf
   * on these lists gives the adapter position of a value.
   */
  private val coopSaleOptions = YesNoUnsetChoice.entries
  private val titlePaidByOptions = TitleType.entries
  private val sellingAgentRepresentBuyerOptions = ResponseOption.entries
  private val leasedTermsOptions = LeaseType.entries
  private val buyerRepresentedNonMlsOptions = YesNoChoice.entries

  /**
   * Read after onCreate has set type from the arguments.
   */
  override val title: Int
    get() = when (type) {
      Type.SOLD -> R.string.mls_edit_status_sold_title
      Type.LEASED -> R.string.mls_edit_status_leased_title
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // requireArguments and the !! calls throw if the fragment was built without newInstance.
    mlsNumber = requireArguments().getString(ARG_MLS_NUM)!!
    listingMlsData = requireArguments().getParcelable<ListingMlsData>(ARG_LISTING_MLS_DATA)!!
    attribute = requireArguments().getSerializable(ARG_LISTING_ATTRIBUTE) as EditableField
    type = requireArguments().getSerializable(ARG_TYPE) as Type

    Timber.i("#%s, %s -> %s", mlsNumber, type, attribute)
    // Numeric listing values are turned into strings so they can be put into the currency text
    // fields and saved as strings.
    priceValue = listingMlsData.closePrice.toString()
    pendingDate = listingMlsData.pendingDate
    closeDate = listingMlsData.closeDate

    sellerToBuyerClosingCostsValue = listingMlsData.sellerToBuyerClosingCosts.toString()
    repairPaidSellerValue = listingMlsData.repairPaidSeller.toString()

    coopSaleValue = listingMlsData.coopSaleOption
    titlePaidByValue = listingMlsData.titlePaidByOption
    sellingAgentRepresentBuyerValue = listingMlsData.sellingAgentRepresentBuyerOption
    leasedTermsValue = listingMlsData.leasedTermsOption

    sellingAgentValue = listingMlsData.sellingAgent
    buyerRepresentedNonMlsValue = listingMlsData.buyerRepresentedNonMlsOption
    trecValue = listingMlsData.trecLicenseNumber
    buyerEmailValue = listingMlsData.buyerEmail
    sellerEmailValue = listingMlsData.sellerEmail

    // Each saved key is checked separately; a missing key keeps the value already taken from the
    // listing.
    if (savedInstanceState?.containsKey(STATE_PRICE) == true) {
      priceValue = savedInstanceState.getString(STATE_PRICE)!!
    }

    if (savedInstanceState?.containsKey(STATE_PENDING_DATE) == true) {
      // Dates are saved only when non-null, so a null date leaves the listing's date in place
      // after a restore.
      pendingDate = savedInstanceState.getSerializable(STATE_PENDING_DATE) as LocalDate?
    }

    if (savedInstanceState?.containsKey(STATE_CLOSE_DATE) == true) {
      closeDate = savedInstanceState.getSerializable(STATE_CLOSE_DATE) as LocalDate?
    }

    if (savedInstanceState?.containsKey(STATE_SELLER_TO_BUYER_CLOSING_COSTS) == true) {
      sellerToBuyerClosingCostsValue =
        savedInstanceState.getString(STATE_SELLER_TO_BUYER_CLOSING_COSTS)!!
    }

    if (savedInstanceState?.containsKey(STATE_REPAIR_PAID_SELLER) == true) {
      repairPaidSellerValue = savedInstanceState.getString(STATE_REPAIR_PAID_SELLER)!!
    }

    if (savedInstanceState?.containsKey(STATE_COOP_SALE) == true) {
      coopSaleValue =
        savedInstanceState.getSerializable(STATE_COOP_SALE) as YesNoUnsetChoice
    }

    if (savedInstanceState?.containsKey(STATE_TITLE_PAID_BY) == true) {
      titlePaidByValue = savedInstanceState.getSerializable(STATE_TITLE_PAID_BY) as TitleType
    }

    if (savedInstanceState?.containsKey(STATE_SELLING_AGENT_REPRESENT_BUYER) == true) {
      sellingAgentRepresentBuyerValue =
        savedInstanceState.getSerializable(STATE_SELLING_AGENT_REPRESENT_BUYER) as ResponseOption
    }

    if (savedInstanceState?.containsKey(STATE_LEASED_TERMS) == true) {
      leasedTermsValue = savedInstanceState.getSerializable(STATE_LEASED_TERMS) as LeaseType
    }

    if (savedInstanceState?.containsKey(STATE_SELLING_AGENT) == true) {
      sellingAgentValue = savedInstanceState.getString(STATE_SELLING_AGENT)!!
    }

    if (savedInstanceState?.containsKey(STATE_BUYER_REPRESENTED_NON_MLS) == true) {
      buyerRepresentedNonMlsValue =
        savedInstanceState.getSerializable(STATE_BUYER_REPRESENTED_NON_MLS) as YesNoChoice
    }

    if (savedInstanceState?.containsKey(STATE_TREC) == true) {
      trecValue = savedInstanceState.getString(STATE_TREC)!!
    }

    if (savedInstanceState?.containsKey(STATE_BUYER_EMAIL) == true) {
      buyerEmailValue = savedInstanceState.getString(STATE_BUYER_EMAIL)!!
    }

    if (savedInstanceState?.containsKey(STATE_SELLER_EMAIL) == true) {
      sellerEmailValue = savedInstanceState.getString(STATE_SELLER_EMAIL)!!
    }

    // Tied to this fragment's lifecycle, so the discard prompt stops being used once the fragment
    // is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

    // Gets the agent picked in AgentSearchFragment; a result with no agent key is ignored.
    setFragmentResultListener("MLS_EDIT_AGENT_SEARCH_REQUEST_KEY") { _, result ->
      val agentKey =
        result.getString("MLS_EDIT_AGENT_SEARCH_PARAM_AGENT_KEY")
          ?: return@setFragmentResultListener

      val isCoSellingAgent =
        result.getBoolean("MLS_EDIT_AGENT_SEARCH_PARAM_IS_CO_SELLING_AGENT")

      // A co-selling agent result does not change the selling agent field or its stored value.
      if (!isCoSellingAgent) {
        sellingAgentValue = agentKey
        binding.searchField.setText(agentKey)
      }

      // The new agent key may or may not equal the non-MLS value, so the non-MLS group visibility
      // is recomputed here.
      binding.nonMlsGroup.setVisible(isNonMls)
      // Scrolls the form so the region label is at the top after coming back from the agent
      // search.
      binding.run { content.scrollTo(0, regionLabel.top) }
    }
  }

  /**
   * Text-field values are written from the stored fields, which the view-destroy observer updates
   * from the text fields.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    outState.putString(STATE_PRICE, priceValue)
    pendingDate?.let { outState.putSerializable(STATE_PENDING_DATE, it) }
    closeDate?.let { outState.putSerializable(STATE_CLOSE_DATE, it) }
    outState.putSerializable(STATE_SELLER_TO_BUYER_CLOSING_COSTS, sellerToBuyerClosingCostsValue)
    outState.putSerializable(STATE_REPAIR_PAID_SELLER, repairPaidSellerValue)
    outState.putSerializable(STATE_COOP_SALE, coopSaleValue)
    outState.putSerializable(STATE_TITLE_PAID_BY, titlePaidByValue)
    outState.putSerializable(STATE_SELLING_AGENT_REPRESENT_BUYER, sellingAgentRepresentBuyerValue)
    outState.putSerializable(STATE_LEASED_TERMS, leasedTermsValue)
    outState.putString(STATE_SELLING_AGENT, sellingAgentValue)
    outState.putSerializable(STATE_BUYER_REPRESENTED_NON_MLS, buyerRepresentedNonMlsValue)
    outState.putString(STATE_TREC, trecValue)
    outState.putString(STATE_BUYER_EMAIL, buyerEmailValue)
    outState.putString(STATE_SELLER_EMAIL, sellerEmailValue)
  }

  /**
   * Every view is filled from the stored values, so a recreated view shows the same state as the
   * previous one.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Insets are handled on the fragment's root view so the save button can move above the
    // keyboard or navigation bar.
    view.setOnApplyWindowInsetsListener { v, insets -> onApplyWindowInsets(v, insets) }

    // Keep the typed text values when the view goes away so the next view shows them again
    viewLifecycleOwner.lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        // The binding is still readable here because this observer runs while the view lifecycle
        // is being destroyed.
        override fun onDestroy(owner: LifecycleOwner) {
          sellerToBuyerClosingCostsValue = binding.sellerClosingCostsText.text.toString()
          repairPaidSellerValue = binding.repairPaidSellerText.text.toString()
          sellingAgentValue = binding.searchField.text.toString()
          trecValue = binding.linkLabel.text.toString()
          buyerEmailValue = binding.inputField.text.toString()
          sellerEmailValue = binding.countryLabel.text.toString()
        }
      }
    )

    binding.timeLabel.setText(
      when (type) {
        Type.SOLD -> R.string.mls_edit_sold_price_label
        Type.LEASED -> R.string.mls_edit_leased_price_label
      }
    )

    // The watcher is attached before setText, so the initial value passes through
    // CurrencyTextWatcher too.
    binding.priceText.addTextChangedListener(
      CurrencyTextWatcher(binding.priceText),
    )
    binding.priceText.setText(priceValue)

    binding.dateLabel.setOnClickListener { onPendingDateClick(it) }
    binding.statusLabel.setOnClickListener { onCloseDateClick(it) }
    updateDateLabels()

    // These groups are only switched on for SOLD; nothing in this fragment switches them off.
    if (type == Type.SOLD) {
      binding.sellerClosingCostsGroup.setVisible(true)
      binding.repairPaidSellerGroup.setVisible(true)
      binding.titlePaidByGroup.setVisible(true)
    }

    binding.sellerClosingCostsText.addTextChangedListener(
      CurrencyTextWatcher(binding.sellerClosingCostsText),
    )
    binding.sellerClosingCostsText.setText(sellerToBuyerClosingCostsValue)

    binding.repairPaidSellerText.addTextChangedListener(
      CurrencyTextWatcher(binding.repairPaidSellerText),
    )
    binding.repairPaidSellerText.setText(repairPaidSellerValue)

    // The local list shadows the field; each SpinnerOption shows the label string and carries the
    // enum's value as its key for submit.
    val coopSaleOptions = coopSaleOptions.map {
      SpinnerOption(
        label = getString(it.labelResId),
        key = it.value,
      )
    }

    binding.typeSpinner.adapter = ArrayAdapter(
      requireActivity(),
      android.R.layout.simple_spinner_item,
      coopSaleOptions,
    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

    // Uses the enum list through this. because indexes in the enum list and the adapter list line
    // up.
    binding.typeSpinner.setSelection(this.coopSaleOptions.indexOf(coopSaleValue))

    val titlePaidByOptions = titlePaidByOptions.map {
      SpinnerOption(
        label = getString(it.labelResId),
        key = it.value,
      )
    }

    binding.localeSpinner.adapter = ArrayAdapter(
      requireActivity(),
      android.R.layout.simple_spinner_item,
      titlePaidByOptions,
    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

    binding.localeSpinner.setSelection(this.titlePaidByOptions.indexOf(titlePaidByValue))

    val sellingAgentRepresentBuyerOptions = sellingAgentRepresentBuyerOptions.map {
      SpinnerOption(
        label = getString(it.labelResId),
        key = it.value,
      )
    }

    binding.stateSpinner.adapter = ArrayAdapter(
      requireActivity(),
      android.R.layout.simple_spinner_item,
      sellingAgentRepresentBuyerOptions,
    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

    binding.stateSpinner.setSelection(
      this.sellingAgentRepresentBuyerOptions.indexOf(sellingAgentRepresentBuyerValue),
    )

    // The lease terms spinner is always filled, but its group is only made visible, and its value
    // only sent and checked, for LEASED.
    if (type == Type.LEASED) {
      binding.leaseTermsGroup.setVisible(true)
    }

    val leasedTermsOptions = leasedTermsOptions.map {
      SpinnerOption(
        label = getString(it.labelResId),
        key = it.value,
      )
    }

    binding.unitSpinner.adapter = ArrayAdapter(
      requireActivity(),
      android.R.layout.simple_spinner_item,
      leasedTermsOptions,
    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

    binding.unitSpinner.setSelection(this.leasedTermsOptions.indexOf(leasedTermsValue))

    // Tapping the selling-agent field opens the agent search rather than editing text directly.
    binding.searchField.setOnClickListener { onSellingAgentClick(it) }
    binding.searchField.setText(sellingAgentValue)
    // Must run after setText above, because isNonMls reads the field's current text.
    binding.nonMlsGroup.setVisible(isNonMls)

    val buyerRepresentedNonMlsOptions = buyerRepresentedNonMlsOptions.map {
      SpinnerOption(
        label = getString(it.labelResId),
        key = it.value,
      )
    }

    binding.categorySpinner.adapter = ArrayAdapter(
      requireActivity(),
      android.R.layout.simple_spinner_item,
      buyerRepresentedNonMlsOptions,
    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }

    binding.categorySpinner.setSelection(
      this.buyerRepresentedNonMlsOptions.indexOf(buyerRepresentedNonMlsValue),
    )

    binding.linkLabel.setText(trecValue)
    binding.inputField.setText(buyerEmailValue)
    binding.countryLabel.setText(sellerEmailValue)
    binding.saveButton.setOnClickListener { onSaveClick(it) }

    // Shows a blocking loader while the view model reports a save in progress.
    viewModel.getSaving().observe(viewLifecycleOwner) {
      if (it) showLoader(getString(R.string.mls_edit_saving)) else dismissLoader()
    }

    // Idle states are ignored; every other state is handled once and then reset, so an observer
    // attached later (for example after rotation) does not show the same toast or error again.
    viewModel.getState().observe(viewLifecycleOwner) {
      if (it == UpdateState.Idle) {
        return@observe
      } else if (it is UpdateState.Success) {
        Toast.makeText(requireContext(), R.string.mls_edit_saved, Toast.LENGTH_LONG).show()
        // The result goes to the parent fragment's manager so the screen that started the edit
        // learns that the listing was changed.
        requireParentFragment().parentFragmentManager.setFragmentResult(
          "MLS_EDIT_REQUEST_KEY",
          bundleOf("MLS_EDIT_PARAM_IS_SOLD" to true),
        )
        // Pops everything up to and including the MLS_EDIT_BACK_STACK_NAME entry, closing the
        // whole edit flow at once.
        requireParentFragment().parentFragmentManager.popBackStack(
          "MLS_EDIT_BACK_STACK_NAME",
          FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
      } else if (it is UpdateState.ShowError) {
        MlsEditDialogs.showError(it.error, requireActivity())
      }
      viewModel.resetState()
    }
  }

  /**
   * The save button's bottom margin becomes the larger of the system-bar and IME bottom insets, so
   * it stays visible above the keyboard or the navigation bar.
   */
  private fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
    val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

    binding.saveButton.updateLayoutParams<RelativeLayout.LayoutParams> {
      bottomMargin = maxOf(imeInsets.bottom, navBarInsets.bottom)
    }

    // The insets are returned unchanged so other views can still use them.
    return windowInsets
  }

  /**
   * The pending date can be picked from the listing date up to today; a null listing date is
   * passed through as the minimum.
   */
  private fun onPendingDateClick(view: View) {
    MlsEditDialogs.showDatePicker(
      fragment = this,
      date = pendingDate,
      minDate = listingMlsData.listingDate,
      maxDate = MlsEditDialogs.today(),
    ) {
      pendingDate = it
      updateDateLabels()
    }
  }

  /**
   * The close date's lower bound follows the pending date when one is set. For example, with a
   * pending date of March 10 the picker allows March 10 through today.
   */
  private fun onCloseDateClick(view: View) {
    MlsEditDialogs.showDatePicker(
      fragment = this,
      date = closeDate,
      minDate = pendingDate ?: listingMlsData.listingDate,
      maxDate = MlsEditDialogs.today(),
    ) {
      closeDate = it
      updateDateLabels()
    }
  }

  private fun onSellingAgentClick(view: View) {
    // Swaps this form for the agent search inside the parent; the chosen agent comes back through
    // the fragment result listener set up in onCreate.
    parentEditFragment.replaceChildFragment(AgentSearchFragment.createInstance(false))
  }

  private fun onSaveClick(view: View) {
    confirmSave()
  }

  /**
   * The confirm dialog only appears once every check passes; submit runs only after the user
   * confirms.
   */
  private fun confirmSave() {
    if (!validateInputs()) return

    MlsEditDialogs.showConfirmDialog(requireActivity()) { submit() }
  }

  /**
   * Checks run in order and only the first failure is shown in one dialog; returns true only when
   * no rule matches.
   */
  private fun validateInputs(): Boolean {
    val price = binding.priceText.netPrice
    val priceValue = price?.toIntOrNull()
    // The price must be within half to one and a half times the list price. For example, with a
    // list price of 200000 the range is 100000.0 to 300000.0, so 250000 passes and 90000 fails.
    val minPrice = listingMlsData.listPrice * 0.5
    val maxPrice = listingMlsData.listPrice * 1.5

    val messageResId =
      when {
        !StringUtils.isNotEmpty(price) -> R.string.mls_edit_error_invalid_price

        // toIntOrNull yields null for values above Int.MAX_VALUE (2147483647), so very large
        // prices are reported as invalid rather than out of range.
        priceValue == null || priceValue < 1 -> R.string.mls_edit_error_invalid_price

        price!!.toFloat().toDouble() !in minPrice..maxPrice -> R.string.mls_edit_error_price_out_of_range

        pendingDate == null -> R.string.mls_edit_error_pending_date_required

        // The date rules repeat the picker limits because restored or listing dates have not been
        // through the picker.
        listingMlsData.listingDate != null && pendingDate!! < listingMlsData.listingDate -> R.string.mls_edit_error_pending_date_before_listing

        pendingDate!! > MlsEditDialogs.today() -> R.string.mls_edit_error_pending_date_in_future

        closeDate == null -> R.string.mls_edit_error_close_date_required

        closeDate!! < pendingDate!! -> R.string.mls_edit_error_close_date_before_pending

        closeDate!! > MlsEditDialogs.today() -> R.string.mls_edit_error_close_date_in_future

        // Position 0, the first enum entry, counts as no choice for every required spinner.
        binding.typeSpinner.selectedItemPosition == 0 -> R.string.mls_edit_error_coop_sale_required

        type == Type.SOLD && binding.localeSpinner.selectedItemPosition == 0 ->
          R.string.mls_edit_error_title_paid_by_required

        binding.stateSpinner.selectedItemPosition == 0 ->
          R.string.mls_edit_error_selling_agent_represent_buyer_required

        type == Type.LEASED && binding.unitSpinner.selectedItemPosition == 0 ->
          R.string.mls_edit_error_lease_terms_required

        // The selling agent is required for both types; the non-MLS rules below depend on its
        // text.
        binding.searchField.text.toString().isBlank() -> R.string.mls_edit_error_selling_agent_required

        isNonMls && binding.categorySpinner.selectedItemPosition == 0 ->
          R.string.mls_edit_error_buyer_represented_required

        // The second buyer-represented option makes the TREC license field required, and submit
        // sends that field only in the same case.
        isNonMls &&
          binding.categorySpinner.selectedItemPosition == 1 &&
          binding.linkLabel.text.toString().isBlank() -> R.string.mls_edit_error_trec_required

        else -> null
      } ?: return true

    // Only the first failing message is shown; the user must dismiss it and fix that field before
    // the next rule is checked.
    MaterialAlertDialogBuilder(requireActivity())
      .setTitle(R.string.mls_edit_error_title)
      .setMessage(messageResId)
      .setNegativeButton(R.string.mls_edit_dismiss, null)
      .show()

    return false
  }

  /**
   * Reads values straight from the views, not from the stored fields; the !! on the dates relies
   * on validateInputs having already rejected null dates.
   */
  private fun submit() {
    // Values may be null here (a null netPrice or spinner key); those entries are dropped before
    // submitEdit, so the field is left out rather than sent empty.
    val updatedData = mutableMapOf<String, String?>(
      "ClosePrice" to binding.priceText.netPrice,
      "PendingDate" to MlsEditDialogs.formatIsoDate(pendingDate!!),
      "CloseDate" to MlsEditDialogs.formatIsoDate(closeDate!!),
      "CoopSale" to (binding.typeSpinner.selectedItem as SpinnerOption).key,
      "DidSellAgentRepBuyer" to
        (
          binding.stateSpinner.selectedItem as SpinnerOption
          )
          .key,
      "SellingAgentMLSID" to binding.searchField.text.toString().trim(),
      "BuyersEmail" to binding.inputField.text.toString(),
      "SellersEmail" to binding.countryLabel.text.toString(),
    )

    // For agents that are not non-MLS, these fields are sent as empty strings rather than dropped,
    // because only nulls are filtered out.
    listOf(
      "BuyerRep_YN" to
        if (isNonMls) {
          (
            binding.categorySpinner.selectedItem as SpinnerOption
            )
            .key
        } else {
          ""
        },
      "TRECLicenseNumber" to
        if (isNonMls && binding.categorySpinner.selectedItemPosition == 1) {
          binding.linkLabel.text.toString()
        } else {
          ""
        },
    )
      .let { updatedData.putAll(it) }

    // Sold updates add closing-cost, repair and title-paid-by fields; leased updates add only the
    // rental terms; the branch result is the action name passed to the view model.
    val action =
      when (type) {
        Type.SOLD -> {
          listOf(
            "SellerToClosingCosts" to binding.sellerClosingCostsText.netPrice,
            "RepairSeller" to binding.repairPaidSellerText.netPrice,
            "TitlePaidBy" to
              (
                binding.localeSpinner.selectedItem as SpinnerOption
                )
                .key,
          ).let { updatedData.putAll(it) }

          "updSold"
        }

        Type.LEASED -> {
          updatedData["RentalTermsClosed"] = (binding.unitSpinner.selectedItem as SpinnerOption).key

          "updLeased"
        }
      }

    // Removes null-valued entries so the view model only gets non-null strings.
    viewModel.submitEdit(
      mlsNum = mlsNumber,
      action = action,
      fields = updatedData.mapNotNull { entry ->
        entry.value?.let { value -> Pair(entry.key, value) }
      }.toMap(),
    )
  }

  /**
   * Reads the live field text, so it needs a view to exist and changes as soon as the field text
   * changes.
   */
  private val isNonMls: Boolean get() = binding.searchField.text.toString().equals(
    NON_MLS_VALUE,
    ignoreCase = true
  )

  /**
   * The adapter shows toString, the label; the key is what submit sends for the chosen option.
   */
  private data class SpinnerOption(
    val label: String,
    val key: String?,
  ) {
    override fun toString(): String = label
  }

  private val EditText.trimmedText: String
    get() = text.toString().trim()

  /**
   * The currency fields are submitted and validated as whatever AppHelpers.digitsOnly returns for
   * the trimmed text, not as the formatted text shown.
   */
  private val EditText.netPrice: String?
    get() = AppHelpers.digitsOnly(trimmedText)

  /**
   * Called after any date change so both labels match the stored dates; formatting of a null date
   * is left to formatLongDate.
   */
  private fun updateDateLabels() {
    binding.dateLabel.text = MlsEditDialogs.formatLongDate(pendingDate)
    binding.statusLabel.text = MlsEditDialogs.formatLongDate(closeDate)
  }
}
