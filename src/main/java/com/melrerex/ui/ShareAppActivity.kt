/*
 * Shares the app and then finishes: users with the BrandedApp ACL are handed to BrandedAppSharer
 * with finish as its callback, and everyone else gets a plain-text send chooser.
 */
package com.melrerex.ui

import android.content.Intent
import android.os.Bundle
import com.melrerex.androidapp.R
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.UserSession
import com.melrerex.ui.agent_branded.BrandedAppSharer
import com.melrerex.ui.base.BaseActivity

class ShareAppActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val canShareBrandedApp = UserSession.hasAcl(UserAcl.BrandedApp)
    if (canShareBrandedApp) {
      BrandedAppSharer.share(this, ::finish)
    } else {
      val intent = Intent(Intent.ACTION_SEND)
      intent.type = "text/plain"
      intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_subject))
      intent.putExtra(Intent.EXTRA_TEXT, "https://app-links.example/download")
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      startActivity(Intent.createChooser(intent, getString(R.string.share_app_chooser_title)))
      // Finishing right after starting the chooser removes this activity while the chooser stays
      // up.
      finish()
    }
  }
}
