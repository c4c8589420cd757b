package com.melrerex.Utils

import com.google.android.gms.maps.model.LatLng
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

object WktParser {
    private class WktParseException(str: String) : Exception(str)

    /**
     * Parses a simple WKT string structure.
     */
    @JvmStatic
    fun parse(polygonString: String): List<WktPolygon> {
        /**
         * Matching is by case-sensitive prefix, so leading spaces make a string unsupported;
         * unsupported input is logged and gives an empty list.
         */
        val polygons = when {
            polygonString.startsWith("POLYGON") -> parsePolygon(polygonString)
            polygonString.startsWith("MULTIPOLYGON") -> parseMultiPolygon(polygonString)
            else -> listOf<WktPolygon>().also {
                Timber.e(WktParseException("Unsupported type: $polygonString"))
            }
        }
        return polygons
    }

    /**
     * Parses the basic form `MULTIPOLYGON` structure. Simple polygons should be parsed using the [parsePolygon] method.
     */
    private fun parseMultiPolygon(polygonString: String): List<WktPolygon> {
        val polygonStart = polygonString.indexOf('(')
        val polygonEnd = polygonString.lastIndexOf(')')
        if (polygonStart <= -1 || polygonEnd <= -1) return listOf<WktPolygon>()

        val result = mutableListOf<WktPolygon>()
        val polygonSubstring = polygonString.substring(polygonStart + 1, polygonEnd)
        // Polygons are split at ")),((" with or without spaces after the comma; each piece keeps its double
        // parentheses for parsePolygonRing. Example: "((1 2,3 4)),((5 6,7 8))" gives "((1 2,3 4))"
        // and "((5 6,7 8))".
        val segments = polygonSubstring.replace(Regex("""\)\),\s*\(\("""), "))##((").split("##")
        for (segment in segments) {
            val polygon = parsePolygonRing(segment)
            if (polygon != null) {
                result.add(polygon)
            }
        }
        return result.toList()
    }

    /**
     * Parses the basic form `POLYGON` structure. Simple polygons should be parsed using the [parsePolygonRing] method.
     */
    private fun parsePolygon(polygonString: String): List<WktPolygon> {
        val polygonStart = polygonString.indexOf('(')
        return if (polygonStart > -1) {
            // The substring starts at the first '(', so the "((" and "))" that parsePolygonRing
            // looks for are included.
            parsePolygonRing(polygonString.substring(polygonStart))?.let { listOf(it) } ?: listOf()
        } else {
            listOf<WktPolygon>()
        }
    }

    /**
     * Parses a simple WKT string structure for just a polygon coordinate ring.
     * The first ring holds the points, any further rings the holes.
     */
    private fun parsePolygonRing(polygonString: String): WktPolygon? {
        val pointsColl = mutableListOf<LatLng>()
        val holesColl = mutableListOf<LatLng>()

        // ", " becomes "," so points separated with or without a space split the same way.
        val polyString = StringUtils.substringBetween(polygonString, "((", "))").replace(", ", ",")
        val rings = StringUtils.splitByWholeSeparator(polyString, "),(")

        // Parse the rings
        if (rings != null) {
            for (ring in rings) {
                // The first ring that yields points becomes the outline; points of all later rings
                // go into one flat holes list, so separate holes are not kept apart.
                val isOuterRing = pointsColl.isEmpty()
                val points = StringUtils.splitByWholeSeparator(ring, ",")
                if (points != null) {
                    for (point in points) {
                        // WKT gives "x y", longitude first, so the values are swapped for LatLng.
                        // Example: "-95.3 29.7" becomes LatLng(29.7, -95.3).
                        val values = point.split(' ')
                        (if (isOuterRing) pointsColl else holesColl).add(
                                LatLng(values[1].toDouble(), values[0].toDouble())
                        )
                    }
                }
            }
        }

        // null when no ring yielded points, so callers drop empty polygons.
        return if (pointsColl.isNotEmpty()) {
            WktPolygon(pointsColl.toList(), holesColl.toList())
        } else {
            null
        }
    }
}
