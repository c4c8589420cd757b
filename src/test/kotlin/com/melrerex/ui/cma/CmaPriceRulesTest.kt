package com.melrerex.ui.cma

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.melrerex.API.models.CmaDetails
import com.melrerex.API.models.CmaDetailsContainer
import com.melrerex.API.models.ListingContainer
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.data.CmaRepositoryImpl
import com.melrerex.di.GsonProvider
import com.melrerex.di.HarServiceFactory
import com.melrerex.ui.cma.new_cma.CmaPriceRecommendationFragment
import com.melrerex.ui.cma.new_cma.CmaPriceRecommendationStateModel
import com.melrerex.ui.cma.new_cma.CmaPriceRecommendationViewModel
import com.melrerex.ui.AgentSteps.openAccountRow
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.requireTabContainer
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/**
 * The CMA price recommendation's figures, from a CMA and its sold comparables as the API sends them (the app's own
 * conversions), read from the state the recommendation screen shows; the edges the job test does not reach; and the
 * recommended range the screen works out from the price and the agent's adjustments.
 */
@RunWith(ProcessStartRunner::class)
class CmaPriceRulesTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `one sold comparable is the average, and the subject is priced by its price a foot`() {
        // (the job test takes two, whose rounded averages give $480,001 for $480,000; one shows the bare rule)
        // $300,000 for 1,500 sq ft: $200.00 a foot; the subject's 1,800 sq ft: $360,000
        val state = recommendation(subjectSqft = 1800, sold(300000, 1500))
        assertEquals(listOf(300000, 1500, 200.0, 1800, 360000), figures(state))
    }

    @Test
    fun `with no sold comparables the recommendation opens on zeros`() {
        // (the comparables screens ask for two sold ones; the view model itself took none as NaN averages and
        // roundToInt threw before the mend)
        val state = recommendation(subjectSqft = 1800)
        assertEquals(listOf(0, 0, 0.0, 1800, 0), figures(state))
    }

    @Test
    fun `two sold comparables without a size give no price a foot, not an endless one`() {
        // a size the API leaves out reads 0; before the mend $250,000 over 0 sq ft was Infinity, rounded to
        // Int.MAX_VALUE cents: a $21,474,836.47 foot, and the subject's price Int.MAX_VALUE
        val state = recommendation(subjectSqft = 1800, sold(240000, 0), sold(260000, 0))
        assertEquals(listOf(250000, 0, 0.0, 1800, 0), figures(state))
    }

    @Test
    fun `the recommended range is two percent either side of the price with each adjustment by its sign, empty rows left out, five rows at most`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.cmaName))
        idle { activity.shown<CmaFragment>()?.isResumed == true }
        // the recommendation screen of a CMA whose subject is priced at $360,000 (as in the first case)
        activity.shown<CmaFragment>()!!.requireTabContainer().pushFragment(CmaPriceRecommendationFragment.newInstance(details(1800, sold(300000, 1500))))
        idle { activity.shown<CmaPriceRecommendationFragment>()?.isResumed == true }
        val screen = activity.shown<CmaPriceRecommendationFragment>()!!.requireView()
        fun range() = screen.findViewById<TextView>(R.id.bodyText).text.toString()
        fun row(i: Int) = screen.findViewById<ViewGroup>(R.id.bodyLayout).getChildAt(i)
        idle { range() == "\$352,800 - \$367,200" }

        repeat(3) { FromTheStart.tap(screen.findViewById<View>(R.id.contentContainer)) }
        FromTheStart.type(row(0).findViewById<EditText>(R.id.editFirst), "5000") // added
        FromTheStart.type(row(1).findViewById<EditText>(R.id.editFirst), "3000")
        FromTheStart.tap(row(1).findViewById<RadioButton>(R.id.radioTwo)) // taken off: the range is worked out again
        // $360,000 + $5,000 - $3,000 = $362,000; the third row has no amount
        idle { range() == "\$354,760 - \$369,240" }

        repeat(3) { FromTheStart.tap(screen.findViewById<View>(R.id.contentContainer)) }
        assertEquals(5, screen.findViewById<ViewGroup>(R.id.bodyLayout).childCount)
        assertEquals(activity.getString(R.string.cma_max_adjustments_reached), ShadowToast.getTextOfLatestToast())
    }

    private fun figures(s: CmaPriceRecommendationStateModel) =
        listOf(s.averagePrice, s.averageSqft, s.averagePriceSqft, s.propertySqft, s.propertyPriceSqftBalanced)

    /** A sold comparable as a search answers it (the fields a listing needs, its sold price and size). */
    private fun sold(price: Int, sqft: Int) = Gson().fromJson(
        """{"id":$price,"harid":$price,"mlsnum":"M$price","soldprice":"$price","sqft":$sqft,"status":"sold","status_text":"Sold","type":"sale","propertytype":"Single-Family"}""",
        ListingContainer::class.java
    ).toListing()!!

    /** The recommendation for a CMA of a subject of this size, the comparables chosen as sold ones. */
    private fun recommendation(subjectSqft: Int, vararg sold: com.melrerex.API.models.Listing): CmaPriceRecommendationStateModel {
        val repository = CmaRepositoryImpl(GsonProvider.create().get(), HarServiceFactory.create { OkHttpClient() }.get())
        return CmaPriceRecommendationViewModel(SavedStateHandle(mapOf(CmaPriceRecommendationViewModel.DETAILS_KEY to details(subjectSqft, *sold))), repository)
            .stateLiveData.value!!
    }

    /** A CMA of a subject of this size, the comparables chosen as sold ones. */
    private fun details(subjectSqft: Int, vararg sold: com.melrerex.API.models.Listing): CmaDetails {
        val cma = Gson().fromJson(
            """{"harid":"7001","subject":{"fullstreetaddress":"1200 Maple Street","bldgsqft":"$subjectSqft"},"criteria":{"location_opt":"1"}}""",
            CmaDetailsContainer::class.java
        ).toCmaDetails()
        return cma.copy(criteria = cma.criteria!!.withListings(emptyList(), emptyList(), sold.toList()))
    }
}
