package com.melrerex.ui.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AboutFragmentBinding
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment
import org.threeten.bp.Year

class AboutFragment : HiltAboutFragment(R.layout.about_fragment), ActionModeListener {

    /**
     * Always returns false, whatever the screen's state.
     */
    override fun isActionModeDismissible(): Boolean = false

    /**
     * Bound from the view inflated from R.layout.about_fragment, which is passed to the superclass
     * constructor.
     */
    private val binding by fragmentViewBinding(AboutFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the toolbar clear of the top system bar and the content clear of the bottom one
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val systemInsets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                // Each pass sets the margin to the current inset instead of adding to it, so
                // repeated inset dispatches do not pile up.
                updateMargins(top = systemInsets.top)
            }

            binding.contentLayout.updatePadding(
                bottom = systemInsets.bottom,
            )

            // Returned unchanged, so the insets are not marked as consumed.
            windowInsets
        }

        binding.toolbar.setNavigationOnClickListener {
            // Goes through the back dispatcher, so the toolbar arrow acts like the system back
            // action, registered callbacks included.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.subtitle.setOnClickListener {
            requireTabContainer().pushFragment(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.about_har),
                    "https://www.listings.example/content/page/about?appview=1"
                )
            )
        }
        binding.fourthLabel.setOnClickListener {
            requireTabContainer().pushFragment(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.terms_of_use),
                    "https://www.listings.example/content/termsofuse?appview=1"
                )
            )
        }
        binding.thirdLabel.setOnClickListener {
            requireTabContainer().pushFragment(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.privacy_policy),
                    "https://www.listings.example/content/privacy?appview=1"
                )
            )
        }
        binding.title.setOnClickListener {
            requireTabContainer().pushFragment(
                WebViewFragment.newInstanceWithUrl(
                    getString(R.string.for_accessibility_support),
                    "https://www.listings.example/content/page/accessibility?appview=1"
                )
            )
        }
        // Unlike the other rows, this starts a new activity instead of adding to the tab's
        // fragment stack.
        binding.secondLabel.setOnClickListener {
            startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
        }

        // The year comes from the device clock when the view is created, and the formatted string
        // takes it as an integer.
        binding.footerText.text = getString(R.string.copyright_har, Year.now().value)
        // The version is a fixed literal, not read from the package, so it changes only when this
        // line is edited.
        binding.firstLabel.text = getString(R.string.about_har_version, "4.1.16")
    }
}
