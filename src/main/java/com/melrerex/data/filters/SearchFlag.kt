package com.melrerex.data.filters

/**
 * Bit flags describing a search.
 *
 * */
enum class SearchFlag(val flag: Int) {
    /**
     * Every other flag is a distinct power of two, so flags combine with bitwise OR; All is zero,
     * meaning no bit set.
     */
    All(0),

    /**
     * For Sale
     */
    Sale(1),
    /**
     * For lease
     */
    Lease(2),
    SingleFamilyHome(4),
    TownhouseCondo(8),
    MidHiRiseCondominium(16),
    ResidentialLotsLand(32),
    MultiFamily(64),
    CountryHomesAcreage(128),
    /**
     * Special search - return all property types.
     */
    AllPropertyTypes(256),
    AgentOnly(1024),
    CustomerOnly(2048),
    /**
     * Return sold listings
     */
    Sold(4096),
    /**
     * Return houston listings only.
     */
    HoustonOnly(8192),
    /**
     * Return texas listings only.
     */
    TexasOnly(16384)
}
