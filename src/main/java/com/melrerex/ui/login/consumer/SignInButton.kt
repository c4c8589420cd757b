/*
 * Describes one sign-in option; its tag picks the login route.
 */
package com.melrerex.ui.login.consumer

import androidx.annotation.DrawableRes

data class SignInButton(
    val headingResId: Int,
    @DrawableRes val iconResId: Int,
    val tag: String
)
