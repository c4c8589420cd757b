/*
 * Lists the agent's contacts and lets the user search, sort, open, add, import or invite them,
 * reacting to list, effect and loader state published by AbaAgentListViewModel. The search box,
 * sort dialog and lifecycle callbacks push inputs into that view model, and observers set up in
 * onViewCreated redraw the progress, content, empty and error views from its output. Importing a
 * device contact goes through the permission launcher, then the contact picker, then
 * createContactFromUri, which reads name, phones and emails through the contacts provider and
 * opens UpdateContactFragment prefilled. Result listeners registered in onCreate reload the
 * customers after a contact is viewed, updated or invited.
 */
package com.melrerex.ui.agent_branded.agent

import android.Manifest
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.ContactDetails
import com.melrerex.API.models.ContactDetailsDetail
import com.melrerex.API.models.ContactEmail
import com.melrerex.API.models.ContactPhone
import com.melrerex.API.models.Customer
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentAgentListBinding
import app.ui.binding.LinearFourTextBinding
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.showSafely
import com.melrerex.ui.agent_branded.BrandedAppSharer
import com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsBottomSheetFragment
import com.melrerex.ui.base.BaseActivity
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import timber.log.Timber

class AgentListFragment : AgentListFragmentBase(R.layout.aba_fragment_agent_list), AbaAgentAdapter.AbaAgentAdapterListener {
    /**
     * Binding is tied to the view lifecycle, so it is only usable between onViewCreated and
     * onDestroyView.
     */
    private val binding by fragmentViewBinding(AbaFragmentAgentListBinding::bind)
    private val viewModelDelegate by viewModels<AbaAgentListViewModel>()
    /**
     * Nullable so onDestroyView can drop it; observers use safe calls in case they run without an
     * adapter.
     */
    private var adapter: AbaAgentAdapter? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. Granted opens the picker; a denial that still allows a
     * rationale shows an explanatory dialog whose button only closes it, so the user must pick the
     * import option again; any other denial shows a toast.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            when {
                isGranted -> contactPickerLauncher.launch(null)
                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_CONTACTS,
                ) -> {
                    MaterialAlertDialogBuilder(requireActivity())
                        .setMessage(R.string.read_contacts_rationale)
                        .setPositiveButton(R.string.read_contacts_rationale_button, null)
                        .setCancelable(false)
                        .show()
                }

                else -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.read_contacts_denied,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        }

    /**
     * A null Uri means the user backed out of the picker, so nothing is created.
     */
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact()) { contactUri ->
            if (contactUri != null) {
                createContactFromUri(contactUri)
            }
        }

    /**
     * Builds a fresh bottom sheet on each call with four actions: new contact, import from device,
     * invite contacts and share the branded app; each action dismisses the sheet.
     */
    fun showAddBottomSheet() {
        val dialog = BottomSheetDialog(requireActivity())
        val bindings = LinearFourTextBinding.inflate(layoutInflater)
        bindings.textOne.setOnClickListener {
            requireTabContainer().pushFragment(UpdateContactFragment.newInstance())
            dialog.dismiss()
        }
        bindings.textTwo.setOnClickListener {
            // Requests the permission once the view is attached and its lifecycle is at least CREATED
            view?.let { rootView ->
                rootView.post {
                    val state = rootView.findViewTreeLifecycleOwner()?.lifecycle?.currentState
                    // If the lifecycle check fails, the sheet stays open and no permission request
                    // is made.
                    if (state != null && state.isAtLeast(Lifecycle.State.CREATED)) {
                        permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                        dialog.dismiss()
                    }
                }
            }
        }
        bindings.textThree.setOnClickListener {
            // Shown on this fragment's own childFragmentManager, which is where the
            // INVITE_CONTACTS_REQUEST_KEY listener in onCreate waits for its result.
            InviteContactsBottomSheetFragment.newInstance()
                .showSafely(childFragmentManager, "INVITE_CONTACTS_BOTTOM_SHEET_DIALOG_FRAGMENT")
            dialog.dismiss()
        }
        bindings.textFour.setOnClickListener {
            BrandedAppSharer.share(activity as BaseActivity)
            dialog.dismiss()
        }
        dialog.setContentView(bindings.root)
        dialog.show()
    }

    /**
     * Launches dialog to choose sort option
     */
    fun showSortDialog() {
        // Labels are built in sortOptions order, so a clicked index maps straight back to the same
        // option. If the current option is not in the list, indexOf gives -1 and no item starts
        // checked.
        val options = viewModelDelegate.sortOptions.map { getString(it.labelId) }.toTypedArray()
        val selectedOptionIndex = viewModelDelegate.sortOptions.indexOf(viewModelDelegate.selectedSortOption)
        MaterialAlertDialogBuilder(requireActivity())
            .setSingleChoiceItems(options, selectedOptionIndex) { dialog, clickedIndex ->
                if (selectedOptionIndex != clickedIndex) {
                    viewModelDelegate.setSortOption(viewModelDelegate.sortOptions[clickedIndex])
                    val recyclerView = binding.recyclerView
                    recyclerView.post {
                        val state = recyclerView.findViewTreeLifecycleOwner()?.lifecycle?.currentState
                        if (state != null && state.isAtLeast(Lifecycle.State.CREATED)) {
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                }
                dialog.dismiss()
            }
            .setTitle(R.string.sort_dialog_title)
            .setNegativeButton(R.string.sort_dialog_cancel, null)
            .show()
    }

    override fun onCustomerClicked(customer: Customer) {
        // Opens the details screen keyed by the customer's userid converted to Int.
        requireTabContainer().pushFragment(ContactDetailsFragment.newInstance(customer.userid.toInt()))
    }

    /**
     * Listeners passed this as owner only deliver results while the fragment is at least STARTED
     * and are removed when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These two keys are listened for on the tab container's childFragmentManager rather than
        // this fragment's, so results set there reach this screen.
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            "CONTACT_DETAILS_REQUEST_KEY",
            this,
        ) { _: String, _: Bundle ->
            viewModelDelegate.loadCustomers()
        }
        requireTabContainer().childFragmentManager.setFragmentResultListener(
            "UPDATE_CONTACT_REQUEST_KEY",
            this,
        ) { _: String, _: Bundle ->
            Toast.makeText(
                requireContext(),
                R.string.contact_updated_message,
                Toast.LENGTH_LONG,
            ).show()
            viewModelDelegate.loadCustomers()
        }
        childFragmentManager.setFragmentResultListener(
            "INVITE_CONTACTS_REQUEST_KEY",
            this,
        ) { _: String, _: Bundle ->
            Toast.makeText(
                requireContext(),
                R.string.contacts_invited_message,
                Toast.LENGTH_LONG,
            ).show()
            viewModelDelegate.loadCustomers()
        }
    }

    override fun onDestroyView() {
        // Releases the adapter so it does not outlive the view it was attached to.
        adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.queryText.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list is refreshed after coming back from any
        // pushed fragment.
        viewModelDelegate.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the bottom of the four full-height views by the system bar inset, so the last rows
        // are not hidden behind the navigation bar; returning insets leaves them unconsumed.
        view.setOnApplyWindowInsetsListener { v, insets ->
            val typeInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v).getInsets(WindowInsetsCompat.Type.systemBars())
            binding.progressBar.updatePadding(bottom = typeInsets.bottom)
            binding.recyclerView.updatePadding(bottom = typeInsets.bottom)
            binding.emptyView.updatePadding(bottom = typeInsets.bottom)
            binding.errorView.updatePadding(bottom = typeInsets.bottom)
            return@setOnApplyWindowInsetsListener insets
        }
        binding.queryText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Sends the trimmed query on every edit, so typing "  ann " searches for
                    // "ann"; a null sequence becomes an empty query.
                    viewModelDelegate.setSearchQuery((s ?: "").trim().toString())
                }

                override fun afterTextChanged(s: Editable?) = Unit
            },
        )
        binding.queryText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Shows the clear button only while the box holds at least one character, even
                    // whitespace.
                    binding.queryClearButton.setVisible((s?.length ?: 0) > 0)
                }
            },
        )
        // Only the Done action is consumed: it hides the keyboard and drops focus; other actions
        // return false for default handling.
        binding.queryText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.queryText.hideKeyboard()
                binding.queryText.clearFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.queryClearButton.setOnClickListener {
            // Clearing the text also fires the first watcher with an empty query; the explicit
            // null call follows it.
            binding.queryText.text = null
            viewModelDelegate.setSearchQuery(null)
        }
        adapter =
            AbaAgentAdapter(
                listener = this,
            )
        binding.recyclerView.adapter = adapter
        // Each state sets all four panels, so only one of progress, content, empty or error is
        // visible at a time.
        viewModelDelegate.listState.observe(viewLifecycleOwner) { state ->
            when (state) {
                AbaAgentListState.Loading -> {
                    binding.progressBar.setVisible(true)
                    binding.contentLayout.setVisible(false)
                    binding.emptyView.setVisible(false)
                    binding.errorView.setVisible(false)
                    // Clears old rows while loading so stale results are not shown under the
                    // progress bar.
                    adapter?.submitList(emptyList())
                }
                is AbaAgentListState.Content -> {
                    binding.progressBar.setVisible(false)
                    // Visibility follows total, not the size of items; a count of 0 shows the
                    // empty view.
                    binding.contentLayout.setVisible(state.total > 0)
                    binding.emptyView.setVisible(state.total == 0)
                    binding.errorView.setVisible(false)
                    adapter?.submitList(state.adapterItems)
                }
                is AbaAgentListState.Error -> {
                    binding.progressBar.setVisible(false)
                    binding.contentLayout.setVisible(false)
                    binding.emptyView.setVisible(false)
                    binding.errorView.setVisible(true)
                    adapter?.submitList(emptyList())
                    binding.errorView.setError(state.error)
                }
            }
        }
        // Each handled effect is followed by resetEffect so it is not shown again when the
        // observer reattaches; Reset returns early and skips that call.
        viewModelDelegate.effects.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                AgentEffect.Reset -> return@observe
                is AgentEffect.ShowErrorToast -> {
                    // Uses the error's own message when AppHelpers provides one, otherwise the
                    // effect's default string resource.
                    val message = AppHelpers.getErrorMessage(effect.error, getString(effect.defaultMessageResId))
                    Toast.makeText(
                        requireContext(),
                        message,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            viewModelDelegate.resetEffect()
        }
        viewModelDelegate.loaderMessage.observe(viewLifecycleOwner) { message ->
            when {
                // A value of 0 means no loader; any other value is a string resource id for the
                // loader text.
                message == 0 -> dismissLoader()
                else -> showLoader(getString(message!!))
            }
        }
    }

    /**
     * Turns a picked contact into ContactDetails: the first phone and first email fill the main
     * profile fields and any extra ones go to the phones and emails lists.
     */
    private fun createContactFromUri(uri: Uri) {
        // The third path segment is used as the lookup key for all three provider queries below.
        val lookup = uri.pathSegments[2]
        val details = ContactDetails()
        val profile = ContactDetailsDetail()

        val name = readDisplayName(lookup = lookup)
        when {
            // Splits at the first space only, so "Mary Ann Lee" gives firstname "Mary" and
            // lastname "Ann Lee"; a single word such as "Cher" fills only firstname, and a failed
            // read fills it with "".
            name.contains(" ") -> {
                profile.firstname = name.substringBefore(' ')
                profile.lastname = name.substringAfter(' ')
            }

            else -> {
                profile.firstname = name
            }
        }

        val phones = readPhones(lookup = lookup)
        when {
            phones.isNotEmpty() -> {
                profile.cellphone = phones[0]
                val phonesList = mutableListOf<ContactPhone>()
                // Starts at index 1 because phones[0] is already the cellphone; with three numbers
                // the list gets two entries, and with one number details.phones is left unset.
                for (i in 1..<phones.size) {
                    phonesList += ContactPhone(
                        uid = -1,
                        number = phones[i],
                        beProvided = "o",
                        status = false,
                    )
                }
                when {
                    phonesList.isNotEmpty() -> details.phones = ArrayList(phonesList)
                }
            }
        }

        val emails = readEmails(lookup = lookup)
        when {
            emails.isNotEmpty() -> {
                profile.email = emails[0]
                val emailsList = mutableListOf<ContactEmail>()
                // Same split as for phones: the first address becomes profile.email and only the
                // rest become ContactEmail entries.
                for (i in 1..<emails.size) {
                    emailsList += ContactEmail(
                        uid = -1,
                        contactEmail = emails[i],
                    )
                }
                when {
                    emailsList.isNotEmpty() -> details.emails = ArrayList(emailsList)
                }
            }
        }
        details.detail = profile

        requireTabContainer().pushFragment(UpdateContactFragment.newInstance(details))
    }

    /**
     * Queries the Data table for the StructuredName row with this lookup key. The projection only
     * holds DATA1, and Phone.NUMBER is also DATA1, which for StructuredName rows holds the display
     * name. Any failure is logged and yields "".
     */
    private fun readDisplayName(lookup: String): String {
        var result: String? = null
        var contactsCursor: Cursor? = null
        try {
            contactsCursor = requireContext().contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                PROJECTION,
                "${ContactsContract.Contacts.LOOKUP_KEY}=? AND " +
                    "${ContactsContract.Data.MIMETYPE}=?",
                arrayOf(lookup, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
                null,
            )
            val cursor = contactsCursor!!
            val column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            when {
                // Only the first matching row is read.
                cursor.moveToFirst() -> result = cursor.getString(column)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to get name")
        } finally {
            contactsCursor?.close()
        }
        return result.orEmpty()
    }

    /**
     * Returns every phone number for the lookup key in cursor order, or whatever was collected
     * before an exception, which is logged.
     */
    private fun readPhones(lookup: String): List<String> {
        val result = mutableListOf<String>()
        var phonesCursor: Cursor? = null
        try {
            phonesCursor = requireContext().contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PROJECTION,
                "${ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY}=?",
                arrayOf(lookup),
                null,
            )
            val cursor = phonesCursor!!
            val column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (cursor.moveToNext()) {
                // Letters become keypad digits before separators are stripped, so "1-800-FLOWERS"
                // ends up as "18003569377".
                PhoneNumberUtils.convertKeypadLettersToDigits(
                    cursor.getString(column),
                ).let { number ->
                    PhoneNumberUtils.stripSeparators(number).let { filtered ->
                        result += filtered
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to get phones list")
        } finally {
            phonesCursor?.close()
        }
        return result.toList()
    }

    /**
     * Collects every email address for the lookup key in cursor order; Email.ADDRESS is DATA1, the
     * one column in the projection. On an exception the partial list is returned after logging.
     */
    private fun readEmails(lookup: String): List<String> {
        val result = mutableListOf<String>()
        var emailCursor: Cursor? = null
        try {
            emailCursor = requireContext().contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                PROJECTION,
                "${ContactsContract.CommonDataKinds.Email.LOOKUP_KEY}=?",
                arrayOf(lookup),
                null,
            )
            val cursor = emailCursor!!
            val column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
            while (cursor.moveToNext()) {
                result += cursor.getString(column)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to get emails list")
        } finally {
            emailCursor?.close()
        }
        return result.toList()
    }

    companion object {
        /**
         * Single shared projection for all three queries; it works because name, phone number and
         * email address are each stored in DATA1.
         */
        private val PROJECTION = arrayOf(ContactsContract.Data.DATA1)
    }
}
