/*
 * Lets the user create or edit a contact made of a name, a primary cellphone and email, any number
 * of extra phone, email and address rows, an SMS flag and notes. On open, the contact held by the
 * view model fills the form, or the form is left empty with a placeholder photo. Save reads each
 * dynamic row back out of its parent layout by child position, builds a new ContactDetails and
 * passes it to the view model. One-shot effects from the view model's state drive toasts, dialogs
 * and leaving the screen. A fragment result under REQUEST_KEY tells the caller what happened.
 */
package com.melrerex.ui.agent_branded.agent

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.util.Patterns
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.ContactAddress
import com.melrerex.API.models.ContactDetails
import com.melrerex.API.models.ContactDetailsDetail
import com.melrerex.API.models.ContactEmail
import com.melrerex.API.models.ContactPhone
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AbaFragmentAgentUpdateContactBinding
import com.melrerex.androidapp.databinding.ContactAddressRowBinding
import com.melrerex.androidapp.databinding.ContactEmailRowBinding
import com.melrerex.androidapp.databinding.ContactPhoneRowBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import java.util.Locale

class UpdateContactFragment : HiltAgentViewModelActivityBase(R.layout.aba_fragment_agent_update_contact), ActionModeListener {

    companion object {
        /** With fragment result of type [Bundle]. */
        const val REQUEST_KEY = "UPDATE_CONTACT_REQUEST_KEY"

        /**
         * Set to true in the result bundle only after a delete succeeds; dismiss and invitation
         * results carry Bundle.EMPTY instead.
         */
        const val DELETED_PARAM_KEY = "PARAM_DELETED"

        /**
         * Stores the contact, or null for a new one, in the arguments under "CONTACT_DETAILS".
         */
        fun newInstance(contactDetails: ContactDetails? = null): UpdateContactFragment {
            return UpdateContactFragment().apply {
                arguments = bundleOf(
                    "CONTACT_DETAILS" to contactDetails
                )
            }
        }
    }

    private val binding by fragmentViewBinding(AbaFragmentAgentUpdateContactBinding::bind)

    private val viewModel: UpdateContactViewModel by viewModels()

    /**
     * Label and value arrays are parallel: a spinner shows the labels, and the same position
     * indexes the values array when loading or saving, so both resources must keep the same length
     * and order.
     */
    private lateinit var phoneTypes: Array<String>
    private lateinit var phoneTypesValues: Array<String>

    private lateinit var addressTypes: Array<String>
    private lateinit var addressTypesValues: Array<String>

    private lateinit var states: Array<String>
    private lateinit var statesValues: Array<String>

    /**
     * Enabled from the start, so any back press asks whether to discard. Each exit path disables
     * it before calling onBackPressed again, because otherwise that call would reopen the dialog
     * instead of leaving.
     */
    private val backCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            showDiscardDialog()
        }
    }

    override fun isActionModeEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback only applies while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loaded before any row is added, since the add-row methods and saveContact read these
        // lateinit arrays.
        phoneTypes = resources.getStringArray(R.array.phone_labels)
        phoneTypesValues = resources.getStringArray(R.array.phone_labels_values)

        addressTypes = resources.getStringArray(R.array.address_types)
        addressTypesValues = resources.getStringArray(R.array.address_types_values)

        states = resources.getStringArray(R.array.states)
        statesValues = resources.getStringArray(R.array.states_values)

        // Moves the toolbar below the status bar and pads the scroll content above the navigation
        // bar. The insets are returned as they came, not consumed.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                updateMargins(top = insets.top)
            }

            binding.scrollViewLayout.updatePadding(bottom = insets.bottom)

            windowInsets
        }

        // Goes through the dispatcher rather than popping directly, so the discard dialog still
        // appears.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.contact)
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_save -> {
                    saveContact()
                    true
                }

                R.id.menu_delete -> {
                    showDeleteDialog()
                    true
                }

                else -> false
            }
        }
        val deleteItem = binding.toolbar.menu.findItem(R.id.menu_delete)

        // Attached before bindContactDetails sets the text, so a loaded number is formatted as
        // well.
        binding.cellphoneInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        binding.addPhoneButton.setOnClickListener {
            addPhoneRow()
        }
        binding.addEmailButton.setOnClickListener {
            addEmailRow()
        }
        binding.addAddressButton.setOnClickListener {
            addAddressRow()
        }


        val details = viewModel.contact
        // Delete is offered only for a contact that already has a user id.
        deleteItem.isVisible = details?.detail?.userid != null

        if (details != null) {
            if (details.detail.userid == null) {
                binding.toolbar.setTitle(R.string.agent_details_title_new)
            } else {
                binding.toolbar.setTitle(R.string.agent_details_title_edit)
                // An existing contact's primary email can't be edited and is shown in the
                // secondary text color.
                AppHelpers.makeTextViewReadOnly(binding.emailInput)

                binding.emailInput.setTextColor(
                    ViewUtils.getColorFromAttr(binding.emailInput.context, android.R.attr.textColorSecondary)
                )
            }
            bindContactDetails(details)
        } else {
            binding.toolbar.setTitle(R.string.agent_details_title_new)

            val imageView = binding.contactPhoto
            val imageLoader = imageView.context.imageLoader
            val request = ImageRequest.Builder(imageView.context)
                .data(data = R.drawable.placeholder)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)
        }

        // Each state is a one-shot effect. Idle returns before the call to resetState; every other
        // effect is handled and then cleared by resetState below.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Nothing to handle, and the state is left as it is.
                ViewEffect.Idle -> return@observe

                is ViewEffect.ShowErrorToast -> {
                    // Uses the error's own message when AppHelpers finds one, else the effect's
                    // default string.
                    val errorMessage = AppHelpers.getErrorMessage(
                        state.error,
                        getString(state.defaultMessageResId)
                    )

                    Toast.makeText(
                        requireContext(),
                        errorMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                ViewEffect.Deleted -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.toast_delete_contact_success,
                        Toast.LENGTH_LONG
                    ).show()

                    // Disables the back callback, posts the deleted flag, then leaves through the
                    // dispatcher so no discard dialog appears.
                    backCallback.isEnabled = false
                    setFragmentResult(
                        requestKey = REQUEST_KEY,
                        result = bundleOf(
                            DELETED_PARAM_KEY to true
                        )
                    )
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                ViewEffect.Dismiss -> {
                    backCallback.isEnabled = false

                    // Bundle.EMPTY tells the caller to refresh without the deleted flag.
                    setFragmentResult(requestKey = REQUEST_KEY, result = Bundle.EMPTY)
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                is ViewEffect.ShowInvitationDialog -> {
                    showInviteConfirmation(state.userId)
                }

                is ViewEffect.OnInvitationFinished -> {
                    // Success or failure, the screen closes afterwards with an empty result.
                    if (state.isSuccessful) {
                        Toast.makeText(
                            requireContext(),
                            R.string.toast_invitation_success,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.toast_invitation_fail,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    backCallback.isEnabled = false
                    setFragmentResult(requestKey = REQUEST_KEY, result = Bundle.EMPTY)
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            viewModel.resetState()
        }

        // A resource id of 0 hides the loader; any other value shows the loader with that string
        // as its message.
        viewModel.loading.observe(viewLifecycleOwner) { textResId ->
            if (textResId == 0)
                dismissLoader()
            else
                showLoader(message = getString(textResId!!))
        }
    }


    /**
     * Inflates without attaching, wires its remove button to drop only this row, then inserts it
     * into addressesLayout.
     */
    private fun addAddressRow(address: ContactAddress? = null) {
        val addressRowBinding = ContactAddressRowBinding.inflate(
            layoutInflater,
            binding.addressesLayout,
            false
        )

        addressRowBinding.removeButton.setOnClickListener {
            binding.addressesLayout.removeView(addressRowBinding.root)
        }
        val addressTypesAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            addAll(*addressTypes)
        }
        addressRowBinding.typeSpinner.adapter = addressTypesAdapter

        val statesAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            addAll(*states)
        }
        addressRowBinding.stateSpinner.adapter = statesAdapter
        // Position 42 is the default state, kept when no address is given or its state isn't found
        // in statesValues.
        addressRowBinding.stateSpinner.setSelection(42)

        if (address != null) {
            val addressType = address.type ?: ""
            // Matched case-insensitively against the value array; for example "HOME" becomes
            // "home". With no match the spinner stays on its first entry.
            val index = addressTypesValues.indexOf(addressType.lowercase(Locale.US))
            if (index != -1)
                addressRowBinding.typeSpinner.setSelection(index)

            addressRowBinding.addressInput.setText(address.address)
            addressRowBinding.cityInput.setText(address.city)

            val state = address.state ?: ""
            val stateIndex = statesValues.indexOf(state.lowercase(Locale.US))
            if (stateIndex != -1)
                addressRowBinding.stateSpinner.setSelection(stateIndex)

            addressRowBinding.zipInput.setText(address.zip)
        }

        // Inserted at childCount - 2, so the layout's last two children stay at the end;
        // saveContact relies on that order when it reads rows back.
        binding.addressesLayout.addView(addressRowBinding.root, binding.addressesLayout.childCount - 2)
    }

    /**
     * Same insertion rule as the address rows. Here a null email gives an empty row.
     */
    private fun addEmailRow(email: String? = null) {
        val emailRowBinding = ContactEmailRowBinding.inflate(
            layoutInflater,
            binding.emailsLayout,
            false
        )

        emailRowBinding.removeButton.setOnClickListener {
            binding.emailsLayout.removeView(emailRowBinding.root)
        }

        emailRowBinding.emailInput.setText(email ?: "")

        binding.emailsLayout.addView(emailRowBinding.root, binding.emailsLayout.childCount - 2)
    }

    /**
     * The sms flag sets the row's checkbox; type is matched against phoneTypesValues the same way
     * as address types.
     */
    private fun addPhoneRow(type: String? = null, number: String? = null, sms: Boolean = false) {
        val phoneRowBinding = ContactPhoneRowBinding.inflate(
            layoutInflater,
            binding.phonesLayout,
            false
        )

        phoneRowBinding.removeButton.setOnClickListener {
            binding.phonesLayout.removeView(phoneRowBinding.root)
        }
        val phoneLabelsAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            addAll(*phoneTypes)
        }
        phoneRowBinding.typeSpinner.adapter = phoneLabelsAdapter

        val index = phoneTypesValues.indexOf((type ?: "").lowercase(Locale.US))
        if (index != -1) phoneRowBinding.typeSpinner.setSelection(index)

        // The watcher is added before setText so a loaded number shows formatted.
        phoneRowBinding.numberInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // A null or blank number leaves the field empty.
        if (!number.isNullOrBlank())
            phoneRowBinding.numberInput.setText(number)

        phoneRowBinding.smsCheckBox.isChecked = sms

        binding.phonesLayout.addView(phoneRowBinding.root, binding.phonesLayout.childCount - 2)
    }

    /**
     * Fills the fixed fields and adds one dynamic row per stored phone, email and address; null or
     * empty lists add no rows.
     */
    private fun bindContactDetails(contact: ContactDetails) {
        val imageView = binding.contactPhoto
        val imageUrl = contact.detail.getPhoto()
        val imageLoader = imageView.context.imageLoader
        // The placeholder is used while loading, on error, and when the photo URL is null.
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .fallback(R.drawable.placeholder)
            .build()
        imageLoader.enqueue(request)

        binding.firstNameInput.setText(contact.detail.firstname)
        binding.lastNameInput.setText(contact.detail.lastname)

        binding.cellphoneInput.setText(contact.detail.cellphone)

        val phones = contact.phones
        if (phones != null && phones.isNotEmpty()) {
            for (contactPhone in phones) {
                // beProvided is passed as the row's type and status as its SMS checkbox state.
                addPhoneRow(contactPhone.beProvided, contactPhone.number, contactPhone.status)
            }
        }

        binding.switchToggle.isChecked = contact.detail.isUsesms

        binding.emailInput.setText(contact.detail.email)

        val emails = contact.emails
        if (!emails.isNullOrEmpty()) {
            for (contactEmail in emails) {
                addEmailRow(contactEmail.email)
            }
        }

        val addresses = contact.addresses
        if (!addresses.isNullOrEmpty()) {
            for (contactAddress in addresses) {
                addAddressRow(contactAddress)
            }
        }

        binding.notesInput.setText(contact.detail.notes)
    }

    /**
     * Save runs saveContact but doesn't leave the screen itself, so on failed validation the form
     * stays open. Discard disables the callback and then goes back.
     */
    private fun showDiscardDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.edit_form_not_saved_message)
            .setPositiveButton(R.string.edit_form_not_saved_save) { _, _ ->
                saveContact()
            }
            .setNegativeButton(R.string.edit_form_not_saved_discard) { _, _ ->
                backCallback.isEnabled = false

                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            .show()
    }

    /**
     * Only the positive button triggers the view model. The result comes back as a Deleted or
     * error effect.
     */
    private fun showDeleteDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.edit_form_delete_message)
            .setPositiveButton(R.string.edit_form_delete) { _, _ ->
                viewModel.delete()
            }
            .setNegativeButton(R.string.edit_form_cancel, null)
            .show()
    }

    /**
     * Shown for a ShowInvitationDialog effect. Sending passes that effect's user id back to the
     * view model, whose answer arrives as OnInvitationFinished.
     */
    private fun showInviteConfirmation(userIdValue: Int) {
        MaterialAlertDialogBuilder(requireActivity())
            .setMessage(R.string.agent_tools_invite_dialog_message)
            .setPositiveButton(R.string.agent_tools_invite_dialog_send) { _, _ ->
                viewModel.invite(userIdValue)
            }
            .setNegativeButton(R.string.agent_tools_invite_dialog_cancel, null)
            .show()
    }

    /**
     * Hides the keyboard, stops at the first validation failure, then copies every field into a
     * fresh ContactDetails. New phone, email and address entries get id -1.
     */
    private fun saveContact() {
        ViewUtils.hideKeyboard(binding.scrollView)

        if (!validateInputs()) {
            return
        }

        val currentContact = viewModel.contact
        val contactDetailsDetail = ContactDetailsDetail()
        contactDetailsDetail.setFirstname(binding.firstNameInput.getText().toString())
        contactDetailsDetail.setLastname(binding.lastNameInput.getText().toString())

        // Keypad letters become digits and separators are removed; for example "1-800-FLOWERS"
        // becomes "18003569377".
        val phone = PhoneNumberUtils.convertKeypadLettersToDigits(
            binding.cellphoneInput.getText().toString()
        )
        contactDetailsDetail.setCellphone(PhoneNumberUtils.stripSeparators(phone))

        contactDetailsDetail.setEmail(binding.emailInput.getText().toString())
        contactDetailsDetail.setNotes(binding.notesInput.getText().toString())
        contactDetailsDetail.setUsesms(binding.switchToggle.isChecked)

        val phones = mutableListOf<ContactPhone>()
        // Phone and email rows sit between two leading and two trailing fixed children, so the
        // scan runs from index 2 to childCount - 3. With 6 children, indexes 2 and 3 are read. A
        // child at those positions that isn't a phone row would make bind fail.
        for (i in 2 until binding.phonesLayout.childCount - 2) {
            val phoneRowBinding = ContactPhoneRowBinding.bind(binding.phonesLayout.getChildAt(i))
            val phoneInputNumber = phoneRowBinding.numberInput.text.toString()
            val stripSeparators = PhoneNumberUtils.convertKeypadLettersToDigits(
                phoneInputNumber
            )
            val finalInputNumber = PhoneNumberUtils.stripSeparators(stripSeparators)
            // The spinner position is mapped to the stored value, not the shown label.
            val type = phoneTypesValues[phoneRowBinding.typeSpinner.selectedItemPosition]
            // Rows whose number is blank after stripping are dropped.
            if (!finalInputNumber.isNullOrBlank()) {
                val checkBox = phoneRowBinding.smsCheckBox.isChecked
                val phone = ContactPhone(-1, finalInputNumber, type, checkBox)
                phones.add(phone)
            }
        }

        val emails = mutableListOf<ContactEmail>()
        for (i in 2 until binding.emailsLayout.childCount - 2) {
            val emailRowBinding = ContactEmailRowBinding.bind(binding.emailsLayout.getChildAt(i))
            val email = emailRowBinding.emailInput.text.toString()
            // Blank email rows are dropped.
            if (!email.isBlank())
                emails.add(ContactEmail(-1, email))
        }

        val addresses = mutableListOf<ContactAddress>()
        // Address rows start at index 0 with only the two trailing children skipped. Every address
        // row is kept, even when all its fields are empty.
        for (i in 0 until binding.addressesLayout.childCount - 2) {
            val addressRowBinding = ContactAddressRowBinding.bind(binding.addressesLayout.getChildAt(i))
            val addr = addressRowBinding.addressInput.text.toString()
            val type = addressTypesValues[addressRowBinding.typeSpinner.selectedItemPosition]
            val city = addressRowBinding.cityInput.text.toString()
            val state = statesValues[addressRowBinding.stateSpinner.selectedItemPosition]
            val zip = addressRowBinding.zipInput.text.toString()
            addresses.add(ContactAddress(-1, addr, type, city, state, zip))
        }

        // An existing contact keeps its user id.
        if (currentContact != null && !currentContact.detail?.userid.isNullOrBlank()) {
            // A blank or missing user id leaves the new detail without one, so the save goes out
            // as a new contact.
            contactDetailsDetail.setUserid(currentContact.detail.userid)
        }

        val contactDetails = ContactDetails()
        contactDetails.detail = contactDetailsDetail
        contactDetails.phones = ArrayList(phones)
        contactDetails.emails = ArrayList(emails)
        contactDetails.addresses = ArrayList(addresses)

        // Closing the screen happens only when the view model later posts Dismiss or an error
        // effect.
        viewModel.save(contactDetails)
    }

    /**
     * Checks first name, last name and then the primary email in that order, showing a toast for
     * the first failure only. Extra email rows, phones and addresses are not validated here.
     */
    private fun validateInputs(): Boolean {

        val context = requireContext()

        // First Name.
        if (binding.firstNameInput.text.isNullOrBlank()) {
            Toast.makeText(context, R.string.toast_first_name_required, Toast.LENGTH_SHORT).show()
            return false
        }

        // Last Name.
        if (binding.lastNameInput.text.isNullOrBlank()) {
            Toast.makeText(context, R.string.toast_last_name_required, Toast.LENGTH_SHORT).show()
            return false
        }

        // Email.
        if (binding.emailInput.text.isNullOrBlank()) {
            Toast.makeText(context, R.string.toast_email_required, Toast.LENGTH_SHORT).show()
            return false
        } else {
            val email: String = binding.emailInput.text.toString()
            // The text must fully match Android's EMAIL_ADDRESS pattern; for example "a@b" fails
            // because it has no dot-separated domain.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Toast.makeText(context, R.string.toast_invalid_email, Toast.LENGTH_SHORT).show()
                return false
            }
        }

        return true
    }
}
