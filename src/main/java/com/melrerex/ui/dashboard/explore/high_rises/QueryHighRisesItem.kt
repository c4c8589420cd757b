/*
 * Models the three kinds of suggestion row that the high-rise adapter shows. Each is a data class
 * whose private fields are exposed only through read-only getters. Each subtype derives its
 * stableId by hashing a subtype tag together with its fields.
 */
package com.melrerex.ui.dashboard.explore.high_rises

import android.net.Uri
import com.melrerex.hashStrings

sealed class QueryHighRisesItem {
    abstract val stableId: Long

    data class HighRise(private val name: String, private val address: String, private val url: Uri?) : QueryHighRisesItem() {
        /**
         * The url is left out of the hash, so two items that differ only in url share an id.
         */
        override val stableId: Long = hashStrings("highrise", name, address)

        val nameText: String
            get() = name

        val addressText: String
            get() = address

        val urlValue: Uri?
            get() = url
    }

    data class City(private val name: String) : QueryHighRisesItem() {
        override val stableId: Long = hashStrings("city", name)

        val displayName: String
            get() = name
    }

    data class ZipCode(private val value: String) : QueryHighRisesItem() {
        override val stableId: Long = hashStrings("zip-code", value)

        val valueText: String
            get() = value
    }
}
