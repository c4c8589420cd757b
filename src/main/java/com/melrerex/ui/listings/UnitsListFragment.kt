/*
 * Shows a fixed set of listings in a child ListingsListMapFragment2 under a toolbar titled with
 * the unit count. newInstance packs the arguments and onCreate reads them back. onResume adds the
 * child once, hands it the listings and attaches a favorites listener. When favorites change, the
 * local list is rewritten and the whole list is published to the parent fragment manager under
 * REQUEST_KEY. The back arrow pops the parent back stack.
 */
package com.melrerex.ui.listings

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commitNow
import androidx.fragment.app.setFragmentResult
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.API.models.Listing
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.UnitsListFragmentBinding
import com.melrerex.ui.base.BaseFragment2
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.listings.listmap.ListingsListMapFragment2

class UnitsListFragment : BaseFragment2(R.layout.units_list_fragment), ActionModeListener {

    companion object {

        @JvmStatic
        fun newInstance(
            listings: List<Listing>,
            cid: String? = null,
            isForNotInterested: Boolean = false
        ) =
            UnitsListFragment().apply {
                // The list goes in as a Serializable value, matching the getSerializable read in
                // onCreate.
                arguments = bundleOf(
                    LISTINGS_KEY to listings,
                    CID_KEY to cid,
                    IS_FOR_NOT_INTERESTED_KEY to isForNotInterested
                )
            }

        private const val LISTINGS_KEY = "LISTINGS"
        private const val CID_KEY = "CID"
        private const val IS_FOR_NOT_INTERESTED_KEY = "IS_FOR_NOT_INTERESTED"

        /**
         * These keys are public so the caller can register a result listener and read the updated
         * listings.
         */
        const val REQUEST_KEY = "UNITS_LIST_REQUEST_KEY"
        const val PARAM_LISTINGS_KEY = "UNITS_LIST_PARAM_LISTINGS"
    }

    private lateinit var listings: List<Listing>
    private var cid: String? = null
    private var isForNotInterested: Boolean = false

    private val binding by fragmentViewBinding(UnitsListFragmentBinding::bind)

    /**
     * The child is looked up on each access rather than cached, so the value is null until
     * onResume adds the child.
     */
    private val mapFragment get() = childFragmentManager.findFragmentById(R.id.fragment_container) as? ListingsListMapFragment2

    override fun isActionModeDismissible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This field is read once per creation; after favorites change, it diverges from the
        // arguments, which still hold the list as first passed.
        listings = requireArguments().getSerializable(LISTINGS_KEY) as List<Listing>
        cid = requireArguments().getString(CID_KEY)
        isForNotInterested = requireArguments().getBoolean(IS_FOR_NOT_INTERESTED_KEY)
    }

    override fun onResume() {
        super.onResume()

        // A child that already exists is not replaced, so setData runs only when the child is
        // first added.
        if (mapFragment == null) {
            // commitNow runs synchronously, so the lookup on the next statement finds the new
            // child and the !! holds.
            childFragmentManager.commitNow {
                replace(
                    R.id.fragment_container,
                    ListingsListMapFragment2.newInstance(cid = cid, isForNotInterested = isForNotInterested)
                )
            }
            mapFragment!!.viewModel.setData(null, listings)
        }

        // The listener is assigned on every resume, including when the child already existed.
        mapFragment?.listener = object : ListingsListMapFragment2.ListingsMapListener {
            override fun onFavoritesChanged(mlsNumbers: List<String>, value: Boolean): Boolean {
                // If mlsNumbers is [A] and value is true, only listing A gets isFavored true;
                // every other listing is kept as is.
                listings = listings.map {
                    if (mlsNumbers.contains(it.mlsNumber)) it.copy(isFavored = value) else it
                }
                // The full updated list is sent, not just the changed numbers.
                setFragmentResult(REQUEST_KEY, bundleOf(PARAM_LISTINGS_KEY to listings))
                return false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the toolbar below the status bar.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.statusBars())
            // The top margin becomes the status bar inset; the insets are returned unconsumed.
            binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
            }
            windowInsets
        }

        binding.toolbar.run {
            // The plural form is chosen by count, and the same size fills the format argument. The
            // title is not updated when favorites change.
            title = this@UnitsListFragment.resources.getQuantityString(R.plurals.units_count, listings.size, listings.size)

            setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
    }
}
