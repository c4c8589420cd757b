/*
 * Lists the fields that can be edited, each pairing a key string with title and subtitle string
 * resources. The key does not always match the constant name; for example, PrivateRemarks uses
 * "RealtorRemarks" and AppointmentNumber uses "PhoneApptDesk". Code needing the key must read key,
 * not name.
 */
package com.melrerex.ui.listing_details.mls_edit

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class EditableField(val key: String, @StringRes val title: Int, @StringRes val subtitle: Int) {
    Price("ListPrice", R.string.mls_edit_field_price_title, R.string.mls_edit_field_price_subtitle),
    Status("Status", R.string.mls_edit_field_status_title, R.string.mls_edit_field_status_subtitle),
    PublicRemarks("PublicRemarks", R.string.mls_edit_field_public_remarks_title, R.string.mls_edit_field_public_remarks_subtitle),
    PrivateRemarks("RealtorRemarks", R.string.mls_edit_field_private_remarks_title, R.string.mls_edit_field_private_remarks_subtitle),
    AppointmentNumber("PhoneApptDesk", R.string.mls_edit_field_appointment_number_title, R.string.mls_edit_field_appointment_number_subtitle),
    ExpirationDate("ExpirationDate", R.string.mls_edit_field_expiration_date_title, R.string.mls_edit_field_expiration_date_subtitle),
}
