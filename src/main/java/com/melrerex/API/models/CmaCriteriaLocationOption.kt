/*
 * Lists the CMA location modes, each keyed by the integer code that CmaCriteriaContainer matches.
 */
package com.melrerex.API.models

enum class CmaCriteriaLocationOption(val value: Int) {
    RADIUS(1),
    SUBDIVISION_PT_ID(2),
    ZIP_CODE(3),
    SUBDIVISION(4),
    MAP_SHAPE(5)
}
