/*
 * Shows a title, an optional logo and a plain or HTML description under a toolbar. The companion
 * create packs every value into the arguments bundle, onCreate unpacks them into fields, and
 * onViewCreated, which runs after it, binds those fields to the toolbar, logo and text view. Each
 * toolbar menu item appears only when its data is present: share needs a share URL and edit needs
 * the edit flag. Window insets are applied by hand so the toolbar sits below the status bar and
 * the text clears the bottom bar.
 */
package com.melrerex.ui.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import coil.load
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.Utils.dpToPx
import com.melrerex.Utils.fromHtml
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentDescriptionBinding
import com.melrerex.setVisible
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.web_view.WebViewFragment

/**
 * Fragment to display a titled description with an optional logo.
 */
class DescriptionFragment : BaseFragment(
    R.layout.details_fragment_description
), ActionModeListener {

    private val binding by fragmentViewBinding(DetailsFragmentDescriptionBinding::bind)

    private lateinit var title: String
    private var logoUrl: Uri? = null
    private lateinit var description: String
    private var isHtml = false
    private var showEditOption = false
    private var shareUrl: Uri? = null

    override fun isActionModeDismissible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing string argument becomes an empty string instead of null, so the lateinit
        // fields are always set before onViewCreated reads them.
        title = requireArguments().getString(TITLE_ARG_KEY).orEmpty()
        logoUrl = requireArguments().getParcelable(LOGO_URL_ARG_KEY)
        description = requireArguments().getString(DESCRIPTION_ARG_KEY).orEmpty()
        isHtml = requireArguments().getBoolean(IS_HTML_ARG_KEY)
        showEditOption = requireArguments().getBoolean(SHOW_EDIT_OPTION_ARG_KEY)
        shareUrl = requireArguments().getParcelable(SHARE_URL_ARG_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's top margin becomes the status bar height, and the text view's bottom
        // padding becomes 16 dp plus the bottom inset, e.g. 32 px + 48 px = 80 px at density 2
        // with a 48 px bottom bar. Returning the insets unconsumed lets other views still receive
        // them.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
            }

            binding.textView.updatePadding(bottom = dpToPx(16) + insets.bottom)

            windowInsets
        }

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.inflateMenu(R.menu.menu_description)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.share -> {
                    // Only reachable when shareUrl is non-null, because the item is hidden
                    // otherwise; the title serves as both the subject and the chooser heading.
                    val intent = Intent(android.content.Intent.ACTION_SEND)
                        .putExtra(Intent.EXTRA_SUBJECT, title)
                        .putExtra(Intent.EXTRA_TEXT, shareUrl?.toString())
                        .setType("text/plain")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(Intent.createChooser(intent, title))

                    true
                }

                R.id.edit -> {
                    // Opens the account editing page in a web view pushed onto the current tab's
                    // stack, not in a new activity.
                    requireTabContainer().addFragmentToStack(
                        WebViewFragment.newInstanceWithUrl(
                            getString(R.string.edit_public_profile),
                            "https://www.realty.example/moa_myaccount_personalinfo/my_info?pid=2&appview=1"
                        )
                    )

                    true
                }

                else -> false
            }
        }
        // Visibility is set after inflateMenu, since findItem needs the inflated items.
        binding.toolbar.menu.findItem(R.id.share).isVisible = shareUrl != null
        binding.toolbar.menu.findItem(R.id.edit).isVisible = showEditOption

        // A null URL hides the logo view; load is still called with null.
        binding.logo.setVisible(logoUrl != null)
        binding.logo.load(logoUrl)

        // Only HTML descriptions go through fromHtml; plain text is shown as is, so any markup in
        // it appears literally.
        if (isHtml) {
            binding.textView.text = description.fromHtml()
        } else {
            binding.textView.text = description
        }
    }

    companion object {
        private const val TITLE_ARG_KEY = "TITLE"
        private const val LOGO_URL_ARG_KEY = "LOGO_URL"
        private const val DESCRIPTION_ARG_KEY = "DESCRIPTION"
        private const val IS_HTML_ARG_KEY = "IS_HTML"
        private const val SHOW_EDIT_OPTION_ARG_KEY = "SHOW_EDIT_OPTION"
        private const val SHARE_URL_ARG_KEY = "SHARE_URL"

        @JvmStatic
        fun create(
            title: String,
            logoUrl: Uri?,
            description: String,
            isHtml: Boolean,
            showEditOption: Boolean = false,
            shareUrl: Uri? = null
        ) = DescriptionFragment().apply {
            // Keys here must match the ones read in onCreate; the Uri values are stored as
            // Parcelables and read back with getParcelable.
            arguments = bundleOf(
                TITLE_ARG_KEY to title,
                LOGO_URL_ARG_KEY to logoUrl,
                DESCRIPTION_ARG_KEY to description,
                IS_HTML_ARG_KEY to isHtml,
                SHOW_EDIT_OPTION_ARG_KEY to showEditOption,
                SHARE_URL_ARG_KEY to shareUrl,
            )
        }
    }
}
