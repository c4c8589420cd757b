package com.melrerex.API.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The school filters' query parameters: the labels the filter screen offers become the codes the server takes. */
class SchoolFiltersParamsTest {

    @Test
    fun chosenLabelsBecomeTheServersCodes() {
        val params = SchoolFiltersParams(
            name = "Lanier",
            schoolDistrict = "101912",
            sat = "1000 – 1100",
            grade = "Middle School",
            charter = "1",
            ratingList = arrayListOf("A rated", "B rated"),
        )

        assertEquals("Lanier", params.nameParam)
        assertEquals("101912", params.schoolDistrictParam)
        assertEquals("3", params.satParam)
        assertEquals("M", params.gradeParam)
        assertEquals("1", params.charterParam)
        assertEquals("A,B", params.rating)
    }

    @Test
    fun theFiltersDefaultsSendNoParameter() {
        // what the filter screen holds when nothing is chosen: the first entry of each list
        val params = SchoolFiltersParams(name = "", schoolDistrict = "0", sat = "All", grade = "All", charter = "0")

        assertNull(params.nameParam)
        assertNull(params.schoolDistrictParam)
        assertEquals("0", params.satParam)
        assertNull(params.gradeParam)
        assertNull(params.charterParam)
        assertNull(params.rating)
    }
}
