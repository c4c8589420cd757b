package com.melrerex.Utils

//***
//* The Utils helpers that the screens and models import as functions
//***

/** Pixels of a dp value, by the system display metrics. */
fun dpToPx(valueDp: Int): Int = com.melrerex.dpToPx(valueDp)

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

val Int.dpToPx: Int
    get() = dpToPx(this)

val Int.dp: Int
    get() = dpToPx(this)

fun dp(valueDp: Int): Int = dpToPx(valueDp)

val Int.dpPx: Int
    get() = dpToPx(this)

/** The polygons of a WKT POLYGON or MULTIPOLYGON text. */
fun parseWkt(wkt: String): List<WktPolygon> = WktParser.parse(wkt)

fun parseWktPolygons(wkt: String): List<WktPolygon> = WktParser.parse(wkt)

/** This text, or [default] when it is null or empty. */
fun String?.orDefault(default: String): String = if (isNullOrEmpty()) default else this

/** The digits of the text only: "(713) 555-0100" gives "7135550100". */
fun String.normalizeDigits(): String = filter(Char::isDigit)
