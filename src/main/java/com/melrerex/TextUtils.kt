@file:JvmName("TextUtils")

package com.melrerex

import android.net.Uri
import android.os.Build
import android.text.Html

//***
//* Text and URI helpers the API models use when they turn JSON strings into app values
//***

/** Trimmed text, or null when it is null or blank. */
private fun String?.cleanOrNullText(): String? = this?.trim()?.takeUnless(String::isEmpty)

val String?.cleanOrNull: String?
    get() = cleanOrNullText()

/** The URI of a JSON string; null when the string is null or blank. */
fun String?.toUri(): Uri? = cleanOrNullText()?.let(Uri::parse)

val String?.toUri: Uri?
    get() = toUri()

fun String?.toUriOrNull(): Uri? = toUri()

fun String?.asUri(): Uri? = toUri()

fun String?.toSafeUri(): Uri? = toUri()

fun String?.formatPhotoUrl(): Uri? = toUri()

fun String?.attachmentStoreLazy(): Uri? = toUri()

fun String?.parseUri(): Uri? = toUri()

@JvmName("parseUriOf")
fun parseUri(text: String?): Uri? = text.toUri()

/** Only http(s) addresses are kept. */
fun String?.toValidUrl(): Uri? =
    toUri()?.takeIf { it.scheme.equals("http", true) || it.scheme.equals("https", true) }

fun String?.toUrl(): Uri? = toValidUrl()

fun String?.nullIfEmpty(): String? = this?.takeUnless(String::isEmpty)

fun <T> List<T>?.nullIfEmpty(): List<T>? = this?.takeUnless(List<T>::isEmpty)

fun emptyToNull(text: String?): String? = text.nullIfEmpty()

fun String?.nullToEmpty(): String = this ?: ""

fun toSafeString(text: String?): String = text.nullToEmpty()

/** Trimmed text, empty when absent. */
fun String?.formatText(): String = this?.trim().orEmpty()

fun String?.formatLabel(): String = formatText()

fun String?.normalized(): String = formatText()

fun String?.toMessage(): String = formatText()

fun String?.toDisplayText(): String = cleanText().orEmpty()

fun List<String>?.toDisplayText(): String =
    this?.mapNotNull { it.cleanOrNull }?.joinToString(", ").orEmpty()

/** Text with HTML entities and tags the API sends in plain fields resolved; null when blank. */
fun String?.cleanText(): String? {
    val text = cleanOrNullText() ?: return null
    if (!text.contains('&') && !text.contains('<')) return text
    val plain = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(text)
    }
    return plain.toString().trim().takeUnless(String::isEmpty)
}

/** Trimmed text without control characters; null when blank. */
fun String?.sanitized(): String? = cleanOrNullText()?.filterNot { it.isISOControl() }

/** Ids come as text; "0" and blanks mean no id. */
fun String?.normalizeId(): String? = cleanOrNullText()?.takeUnless { it == "0" }

fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

fun parseLong(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L

fun String?.toSafeInt(): Int = this?.trim()?.toDoubleOrNull()?.toInt() ?: 0

fun String?.toSafeLong(): Long = this?.trim()?.toDoubleOrNull()?.toLong() ?: 0L

@JvmName("toUriOf")
fun toUri(text: String?): Uri? = text.toUri()

/** Null for null or blank text (the deep-link parser's query parameters). */
fun String?.nullIfBlank(): String? = this?.takeUnless(String::isBlank)

/** Trimmed text, or null when it is null or blank. */
fun String?.trimmedOrNull(): String? = cleanOrNullText()

fun String?.orNull(): String? = trimmedOrNull()

fun String?.normalize(): String? = trimmedOrNull()

/** An MLS number of the API, null when it is missing, blank or "0". */
fun normalizeMls(mlsNumber: String?): String? = mlsNumber.normalizeId()

/** The query with its runs of white space made one space. */
fun String.normalizeQuery(): String = trim().replace(Regex("\\s+"), " ")

fun String?.toDisplayMessage(): String = toDisplayText()

fun String?.toPhotoUri(): Uri? = toUri()

@JvmName("toPhotoUriOf")
fun toPhotoUri(url: String?): Uri? = url.toUri()

/** An address without a scheme is taken as http; only http(s) addresses with a host are kept. */
fun String?.toAbsoluteUrl(): Uri? = toNormalizedHttpUri()

fun String?.imageUrl(): Uri? = toAbsoluteUrl()

//***
//* Stable ids of list items, hashed by HashUtil
//***

fun hashString(text: CharSequence?): Long = HashUtil.hashString(text)

@JvmName("hashStringOf")
fun CharSequence?.hashString(): Long = HashUtil.hashString(this)

fun hashStrings(first: CharSequence?, vararg others: CharSequence?): Long = HashUtil.hashStrings(first, *others)

fun CharSequence?.hash(vararg others: CharSequence?): Long = HashUtil.hashStrings(this, *others)

fun Int.hash(): Long = HashUtil.hashNumbers(this)

fun hashStringWithLong(text: CharSequence?, value: Long): Long = HashUtil.hashStringWithLong(text, value)

@JvmName("hashStringWithIntOf")
fun hashStringWithLong(text: CharSequence?, value: Int): Long = HashUtil.hashStringWithLong(text, value.toLong())

fun CharSequence?.hashStringWithInt(value: Int): Long = HashUtil.hashStringWithLong(this, value.toLong())
