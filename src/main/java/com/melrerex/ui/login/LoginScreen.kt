/*
 * Picks the sign-in screen LoginFragment opens on its first resume.
 */
package com.melrerex.ui.login

enum class LoginScreen {
    MAIN,
    CREATE_ACCOUNT,
    CONSUMER,
    REALTOR
}
