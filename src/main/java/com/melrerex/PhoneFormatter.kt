package com.melrerex

/** Phone numbers as the chat endpoints take them: digits only, null when none are left. */
object PhoneFormatter {
    fun formatPhone(phone: String?): String? = phone?.filter(Char::isDigit)?.ifEmpty { null }
}
