/*
 * Shows a fixed list of listings in a child list-and-map fragment under a toolbar. create packs
 * the listings, cid and not-interested flag into the arguments, onCreate reads them back, and
 * onResume adds the child fragment and passes it the listings. An insets listener pushes the
 * toolbar below the system bars, and the toolbar's navigation button pops this fragment off the
 * back stack.
 */
package com.melrerex.ui.listings

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commitNow
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.Listing
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.MappedListingsFragmentBinding
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2

class MappedListingsFragment : BaseFragment(R.layout.mapped_listings_fragment), ActionModeListener {

    private val binding by fragmentViewBinding(MappedListingsFragmentBinding::bind)

    /**
     * Set in onCreate and read in onResume, so it is always set before use.
     */
    private lateinit var listings: List<Listing>
    private var cid: String? = null
    private var isForNotInterested = false

    private val dashboardListMap: ActionModeListener?
        get() = listMapFragment as? ActionModeListener

    private val listMapFragment: ListingsListMapFragment2?
        get() = childFragmentManager.findFragmentById(R.id.listMapContainer) as? ListingsListMapFragment2

    /**
     * Returns false for every call, so the action mode is not dismissible here.
     */
    override fun isActionModeDismissible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked; create must have stored a list of Listing under this key.
        listings = requireArguments().getSerializable(LISTINGS_KEY) as List<Listing>
        cid = requireArguments().getString(CID_KEY)
        isForNotInterested = requireArguments().getBoolean(NOT_INTERESTED_KEY)
    }

    override fun onResume() {
        super.onResume()
        // Adds the child only when the container is empty, so a child already restored or added
        // earlier is not replaced and keeps its data.
        if (listMapFragment == null) {
            // commitNow runs the transaction before returning, so the lookup in listMapFragment on
            // the next line finds the new child; a deferred commit would leave it null and the !!
            // would throw.
            childFragmentManager.commitNow {
                replace(
                    R.id.listMapContainer, ListingsListMapFragment2.newInstance(
                        cid = cid,
                        isForNotInterested = isForNotInterested
                    )
                )
            }
            listMapFragment!!.viewModel.setData(null, listings)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnApplyWindowInsetsListener(::onApplyWindowInsets)
        binding.toolbar.setNavigationOnClickListener(::navigateBack)
    }

    /**
     * Sets only the toolbar's top margin to the top system bar inset, keeps its other margins, and
     * returns the insets unchanged.
     */
    private fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
        val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
        val systemBarInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            setMargins(leftMargin, systemBarInsets.top, rightMargin, bottomMargin)
        }
        return windowInsets
    }

    private fun navigateBack(view: View) {
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val LISTINGS_KEY = "LISTINGS"
        private const val CID_KEY = "CID"
        private const val NOT_INTERESTED_KEY = "IS_FOR_NOT_INTERESTED"

        @JvmStatic
        fun create(
            listings: List<Listing>,
            cid: String? = null,
            isForNotInterested: Boolean = false
        ) = MappedListingsFragment().apply {
            // These keys must match the ones read in onCreate.
            arguments = bundleOf(
                LISTINGS_KEY to listings,
                CID_KEY to cid,
                NOT_INTERESTED_KEY to isForNotInterested
            )
        }
    }

}
