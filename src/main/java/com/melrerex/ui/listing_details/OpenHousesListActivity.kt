/*
 * A full-screen list of a listing's open houses that reuses OpenHousesSectionView with its hero
 * turned off. newIntent puts the PropertyDetail and the open-house list into the Intent as extras.
 * onCreate reads the list back, registers this activity as the section's listener and hands the
 * data over. Of the callbacks, selection, directions and sharing go on to ln1 members; the rest
 * have empty bodies.
 */
package com.melrerex.ui.listing_details

import android.content.Context
import android.content.Intent
import android.os.Bundle

import butterknife.BindView
import butterknife.ButterKnife

import com.melrerex.API.models.PropertyDetail
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseActivity2
import com.instabug.apm.ln1

class OpenHousesListActivity : BaseActivity2(), OpenHousesSectionView.OpenHouseListener {
    @JvmField
    @BindView(R.id.open_houses_section_view)
    var openHousesSectionView: OpenHousesSectionView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.open_houses_list_activity)

        ButterKnife.bind(this)

        openHousesSectionView?.setHeroEnabled(false)
        openHousesSectionView?.setListener(this)
        // A missing extra falls back to an empty list, so the view is always given a list.
        openHousesSectionView?.updateOpenHouses(intent.getParcelableArrayListExtra(EXTRA_OPEN_HOUSES)
            ?: emptyList(), null, null)
    }

    override fun onOpenHousesEmpty() {

    }

    override fun onLastOpenHouseClicked(lastOpenHouse: LastOpenHouse) {

    }

    override fun onOpenHousesLoaded(openHouses: List<OpenHouse>) {

    }

    override fun onOpenHouseSelected(openHouse: OpenHouse) {
        ln1.d(this, openHouse)
    }

    override fun onOpenHouseDetailClicked(openHouse: OpenHouse) {

    }

    override fun onOpenHouseDirections(openHouse: OpenHouse) {
        // The property detail is read from the Intent on every tap; if the extra is absent, the
        // tap does nothing.
        intent.getParcelableExtra<PropertyDetail>(EXTRA_PROPERTY_DETAILS)?.let {  propertyDetail ->
            ln1.b(this, propertyDetail, openHouse)
        }
    }

    override fun onOpenHouseShared(openHouse: OpenHouse) {
        // Sharing uses the same lookup as directions and is skipped the same way when the extra is
        // missing.
        intent.getParcelableExtra<PropertyDetail>(EXTRA_PROPERTY_DETAILS)?.let {  propertyDetail ->
            ln1.a(this, propertyDetail, openHouse)
        }
    }

    override fun onOpenHouseNoteChanged(openHouse: OpenHouse, note: String?) {

    }

    override fun onOpenHouseFavorited(openHouse: OpenHouse) {

    }

    override fun onOpenHouseUnfavorited(openHouse: OpenHouse) {

    }

    companion object {
        /**
         * The keys are private, so these extras can be filled only through newIntent.
         */
        private const val EXTRA_PROPERTY_DETAILS = "PROPERTY_DETAILS"
        private const val EXTRA_OPEN_HOUSES = "OPEN_HOUSES"

        @JvmStatic
        fun newIntent(context: Context, propertyDetail: PropertyDetail, openHouses: List<OpenHouse>): Intent {
            return Intent(context, OpenHousesListActivity::class.java)
                .putExtra(EXTRA_PROPERTY_DETAILS, propertyDetail)
                .putExtra(EXTRA_OPEN_HOUSES, ArrayList(openHouses))
        }
    }
}
