/*
 * Top-level forwarders to AppHelpers and UserSession for error logging, HTML and number
 * formatting, the clipboard, and session and ACL checks. The only logic they add is turning null
 * text into an empty string. The ACL alias names all return the same UserSession.hasAcl result.
 */
package com.melrerex.Utils

import android.content.Context
import android.text.Spanned
import com.melrerex.API.models.User
import com.melrerex.API.models.UserAcl

//***
//* AppHelpers and UserSession under the function names the screens import
//***

fun logError(throwable: Throwable?) = AppHelpers.logError(throwable)

@JvmName("logErrorOf")
fun Throwable?.logError() = AppHelpers.logError(this)

fun getErrorMessage(error: Throwable?, fallback: String?): String? = AppHelpers.getErrorMessage(error, fallback)

@JvmName("getErrorMessageOf")
fun Throwable?.getErrorMessage(fallback: String?): String? = AppHelpers.getErrorMessage(this, fallback)

/**
 * Null becomes an empty string first, so AppHelpers.fromHtml never receives null.
 */
fun String?.fromHtml(): Spanned = AppHelpers.fromHtml(this.orEmpty())

fun Number.formatShortNumber(): String = AppHelpers.formatShortNumber(toLong())

fun String?.copyToClipboard() = AppHelpers.copyToClipboard(this.orEmpty())

/**
 * The getter reads UserSession on every access rather than storing the user.
 */
val user: User
    get() = UserSession.getUser()

fun isUserLoggedIn(): Boolean = UserSession.isLoggedIn()

fun hasAcl(acl: UserAcl): Boolean = UserSession.hasAcl(acl)

fun hasPermission(acl: UserAcl): Boolean = UserSession.hasAcl(acl)

fun requireAcl(acl: UserAcl): Boolean = UserSession.hasAcl(acl)

fun isInAssociation(associationId: Int): Boolean = UserSession.isInAssociation(associationId)

fun isMember(associationId: Int): Boolean = UserSession.isInAssociation(associationId)

fun Context.showAclDialog(acl: UserAcl) = UserSession.showAclDialog(this, acl)

fun Context.showAclDialogWithCallback(acl: UserAcl, onDismiss: Runnable) = UserSession.showAclDialogThen(this, acl, onDismiss)
