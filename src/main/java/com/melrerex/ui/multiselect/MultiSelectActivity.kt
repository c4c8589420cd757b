/*
 * Shows MultiSelectFragment on its own screen; onCreate adds the fragment only on first creation,
 * and createIntent builds the explicit Intent that launches this activity.
 */
package com.melrerex.ui.multiselect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity

class MultiSelectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.multi_select_activity)

        // On recreation the fragment manager restores the earlier fragment itself, so replacing it
        // again would throw away that fragment's saved state.
        if (savedInstanceState != null) return

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_layout, MultiSelectFragment.newInstance())
            .commit()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, MultiSelectActivity::class.java)
        }
    }
}
