/*
 * Pairs a display label with its value, both non-null strings.
 */
package com.melrerex.API.models

data class ApartmentDetailContainer(
    val label: String,
    val value: String
)
