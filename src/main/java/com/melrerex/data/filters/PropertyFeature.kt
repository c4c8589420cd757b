/*
 * Enumerates property amenities offered as filter options, each with a request field name, a
 * display label, an icon drawable and the value to send, which defaults to "1". The derived
 * saveValue joins the field name and value, so each option gets a distinct string key even where
 * two options share a field.
 */
package com.melrerex.data.filters

import androidx.annotation.DrawableRes
import com.melrerex.androidapp.R

enum class PropertyFeature(
    val filterName: String,
    val label: String,
    @param:DrawableRes val image: Int,
    val value: String = "1",
) {
    Loft("loft", "Loft", R.drawable.loft),
    PrivatePool("private_pool", "Private Pool", R.drawable.privatePool),
    /**
     * Shares the private_pool field with PrivatePool and differs only by the value "0", so
     * filterName alone cannot tell the two apart.
     */
    NoPrivatePool("private_pool", "No Private Pool", R.drawable.noPrivatePool, value = "0"),
    AreaPool("area_pool", "Area Pool", R.drawable.areaPool),
    AreaTennis("areatennis", "Area Tennis", R.drawable.areaTennis),
    Yard("yard", "Yard", R.drawable.yard),
    GuestQuarters("garageapt", "Garage Apt / Guest House", R.drawable.guestQuarters),
    Sprinkler("sprinkle", "Sprinkler", R.drawable.sprinkler),
    PatioDeck("patiodeck", "Patio / Deck", R.drawable.patioDeck),
    MediaRoom("mediarm", "Media Room", R.drawable.mediaRoom),
    StudyRoom("studyrm", "Study Room", R.drawable.studyRoom),
    SpaHotTub("spahottub", "Spa / Hot Tub", R.drawable.spaHotTub),
    CulDeSac("culdesac", "Cul-De-Sac", R.drawable.culDeSac),
    CornerLot("corner", "Corner", R.drawable.cornerLot),
    WaterView("waterview", "Water View", R.drawable.waterView),
    Waterfront("waterfront", "Waterfront", R.drawable.waterfront),
    Lake("lake", "Lake", R.drawable.lake),
    Wooded("wooded", "Wooded", R.drawable.wooded),
    Greenbelt("greenbelt", "Greenbelt", R.drawable.greenbelt),
    OnGolfCourse("ongolfcourse", "On Golf Course", R.drawable.onGolfCourse),
    InGolfCommunity("ingolfcom", "In Golf Community", R.drawable.inGolfCommunity),
    EnergyFeatures("energy", "Energy Features", R.drawable.energyFeatures),
    GreenCertification("greencert", "Green Certification", R.drawable.greenCertification),
    ControlledAccess("access", "Controlled Access", R.drawable.controlledAccess),
    HandicapAccess("wheelchair", "Wheelchair Access", R.drawable.handicapAccess),
    Elevator("elevator", "Elevator / Elevator Shaft", R.drawable.elevator),
    Furnished("furnished", "Furnished", R.drawable.furnished),
    ;

    /**
     * Computed once per entry from the constructor values; for example PrivatePool gives
     * "private_pool_1" and NoPrivatePool gives "private_pool_0".
     */
    val saveValue: String = "${filterName}_${value}"
}
