/*
 * Hosts a FavoritesFragment in the favorites_activity layout and hands it the client id read from
 * the launching intent; createIntentForClient builds that intent under the same CLIENT_ID key.
 */
package com.melrerex.ui.favorites

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity

class FavoritesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.favorites_activity)
        // A non-null bundle means the fragment manager restores the earlier fragment itself, so
        // replacing again would rebuild it needlessly.
        if (savedInstanceState == null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(
                R.id.fragment_layout,
                FavoritesFragment.newInstance(
                    intent.getIntExtra(EXTRA_CLIENT_ID_KEY, -1)
                )
            )
            ft.commit()
        }
    }

    companion object {
        private const val EXTRA_CLIENT_ID_KEY = "CLIENT_ID"

        @JvmStatic
        @JvmOverloads
        fun createIntentForClient(context: Context, clientId: Int? = null): Intent {
            return Intent(context, FavoritesActivity::class.java)
                .putExtra(EXTRA_CLIENT_ID_KEY, clientId)
        }
    }
}
