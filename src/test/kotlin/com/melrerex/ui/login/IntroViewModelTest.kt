/*
 * Checks that IntroViewModel's item list, read straight from its LiveData value without observing
 * it, holds exactly five buttons in a fixed order. Rows that are not buttons are filtered out
 * first, so only the identity and order of the button labels are compared.
 */
package com.melrerex.ui.login

import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric runs this with the plain platform Application, so string resources resolve without
 * starting the app's own Application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntroViewModelTest {

    @Test
    fun introOffersTheFiveSignInChoicesThatIntroFragmentOpens() {
        val items = IntroViewModel().getItems().value!!

        val buttons = items.filterIsInstance<DashboardItem.Button>().map { it.buttonLabelResId }

        // IntroFragment opens a screen for exactly these labels: consumer sign-in, create account,
        // realtor sign-in, join, claim profile.
        assertEquals(
            listOf(
                R.string.intro_consumer_login,
                R.string.intro_create_account,
                R.string.intro_realtor_login,
                R.string.intro_join,
                R.string.intro_claim_profile,
            ),
            buttons
        )
    }
}
