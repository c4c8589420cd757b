/*
 * Shows a fixed list of nearby home values and opens the matching listing when one is tapped.
 * createInstance copies the list into the fragment arguments, and onCreate reads it back.
 * onContentViewCreated sets up the toolbar and gives the list to a NearbyHomeValuesAdapter that
 * reports taps to this fragment. Each tap goes through onHomeValueClick to openListingDetails,
 * which builds the intent for the listing screen.
 */
package com.melrerex.ui.nearby_search.home_values

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseFragment
import com.melrerex.ui.homevalues.NearbyHomeValuesAdapter
import com.melrerex.ui.listing_details.ListingDetailsActivity

class NearbyHomeValuesListFragment : BaseFragment(), NearbyHomeValuesAdapter.OnHomeValueClickListener {

    @BindView(R.id.recycler_view)
    @JvmField
    var recyclerView: RecyclerView? = null

    @BindView(R.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    private var adapter: NearbyHomeValuesAdapter? = null

    private lateinit var nearbyHomeValues: List<NearbyHomeValue>

    companion object {

        private const val homeValuesArgKey = "ARG_HOME_VALUES"

        fun createInstance(nearbyHomeValues: List<NearbyHomeValue>): NearbyHomeValuesListFragment {
            val args = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // an ArrayList, so any List implementation can be passed in.
                putParcelableArrayList(homeValuesArgKey, ArrayList(nearbyHomeValues))
            }

            return NearbyHomeValuesListFragment().apply {
                arguments = args
            }
        }

    }

    private fun onNavigateBackClick(view: View) {
        lifecycleActivity?.onBackPressed()
    }

    private fun openListingDetails(value: NearbyHomeValue) {
        // The first non-blank MLS number wins, checked in the order for-sale, for-rent, sold, and
        // only the sold branch passes true. For example, if forSaleMlsNum is null, forRentMlsNum
        // is "" and forSoldMlsNum is "A1", the sold intent with true is built. If all three are
        // null or blank, the listing id is used instead.
        val intent = when {
            !value.forSaleMlsNum.isNullOrBlank() -> ListingDetailsActivity.createIntentForMlsNum(
                requireContext(),
                value.forSaleMlsNum,
                false
            )
            !value.forRentMlsNum.isNullOrBlank() -> ListingDetailsActivity.createIntentForMlsNum(
                requireContext(),
                value.forRentMlsNum,
                false
            )
            !value.forSoldMlsNum.isNullOrBlank() -> ListingDetailsActivity.createIntentForMlsNum(
                requireContext(),
                value.forSoldMlsNum,
                true
            )
            else -> ListingDetailsActivity.createIntentForListingId(
                requireContext(),
                value.id.toString()
            )
        }
        startActivity(intent)
    }

    override fun onHomeValueClick(homeValue: NearbyHomeValue) {
        openListingDetails(homeValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was not built through createInstance. The cast
        // is unchecked, so the stored value must be the list put in by createInstance.
        nearbyHomeValues = requireArguments()[homeValuesArgKey] as List<NearbyHomeValue>
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.home_values_list_fragment, container, false)
    }

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onContentViewCreated(view, savedInstanceState)

        toolbar?.setTitle(R.string.nearby_home_values_fragment_list_title)
        // The toolbar's navigation icon behaves like the system back button.
        toolbar?.setNavigationOnClickListener(::onNavigateBackClick)

        // The adapter gets this fragment as its click listener, so taps reach onHomeValueClick.
        adapter = NearbyHomeValuesAdapter(this).apply {
            submitList(nearbyHomeValues)
        }
        recyclerView?.adapter = adapter
    }
}
