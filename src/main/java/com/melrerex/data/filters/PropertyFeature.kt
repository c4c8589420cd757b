package com.melrerex.data.filters

import androidx.annotation.DrawableRes
import app.resources2.DrawableIds

/**
 * Property features offered as search filters; value is the string sent under filterName and is
 * "1" unless a constant overrides it.
 */
enum class PropertyFeature(
    val filterName: String,
    val label: String,
    @param:DrawableRes val image: Int,
    val value: String = "1",
) {
    Loft("loft", "Loft", DrawableIds.loft),
    PrivatePool("private_pool", "Private Pool", DrawableIds.privatePool),
    /**
     * Shares filterName "private_pool" with PrivatePool but sends "0", so the two constants are
     * opposite settings of one filter.
     */
    NoPrivatePool("private_pool", "No Private Pool", DrawableIds.noPrivatePool, value = "0"),
    AreaPool("area_pool", "Area Pool", DrawableIds.areaPool),
    AreaTennis("areatennis", "Area Tennis", DrawableIds.areaTennis),
    Yard("yard", "Yard", DrawableIds.yard),
    GuestQuarters("garageapt", "Garage Apt / Guest House", DrawableIds.guestQuarters),
    Sprinkler("sprinkle", "Sprinkler", DrawableIds.sprinkler),
    PatioDeck("patiodeck", "Patio / Deck", DrawableIds.patioDeck),
    MediaRoom("mediarm", "Media Room", DrawableIds.mediaRoom),
    StudyRoom("studyrm", "Study Room", DrawableIds.studyRoom),
    SpaHotTub("spahottub", "Spa / Hot Tub", DrawableIds.spaHotTub),
    CulDeSac("culdesac", "Cul-De-Sac", DrawableIds.culDeSac),
    CornerLot("corner", "Corner", DrawableIds.cornerLot),
    WaterView("waterview", "Water View", DrawableIds.waterView),
    Waterfront("waterfront", "Waterfront", DrawableIds.waterfront),
    Lake("lake", "Lake", DrawableIds.lake),
    Wooded("wooded", "Wooded", DrawableIds.wooded),
    Greenbelt("greenbelt", "Greenbelt", DrawableIds.greenbelt),
    OnGolfCourse("ongolfcourse", "On Golf Course", DrawableIds.onGolfCourse),
    InGolfCommunity("ingolfcom", "In Golf Community", DrawableIds.inGolfCommunity),
    EnergyFeatures("energy", "Energy Features", DrawableIds.energyFeatures),
    GreenCertification("greencert", "Green Certification", DrawableIds.greenCertification),
    ControlledAccess("access", "Controlled Access", DrawableIds.controlledAccess),
    HandicapAccess("wheelchair", "Wheelchair Access", DrawableIds.handicapAccess),
    Elevator("elevator", "Elevator / Elevator Shaft", DrawableIds.elevator),
    Furnished("furnished", "Furnished", DrawableIds.furnished),
    ;

    /**
     * Distinct for every constant even where filterName repeats, e.g. "private_pool_1" for
     * PrivatePool and "private_pool_0" for NoPrivatePool.
     */
    val saveValue: String = "${filterName}_${value}"
}
