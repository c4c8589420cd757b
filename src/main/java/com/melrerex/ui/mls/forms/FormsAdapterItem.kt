package com.melrerex.ui.mls.forms

import com.melrerex.HashUtil

/**
 * Item for [FormsAdapter]
 */
sealed class FormsAdapterItem {
    /**
     * Used as the stable id and for item matching, so it must be unique in one list and unchanged
     * across list submissions.
     */
    abstract val itemId: Long

    /**
     * It is used as filter button item
     */
    object FilterButtons : FormsAdapterItem() {
        /**
         * A fixed input, so the filter row keeps the same id every time the list is rebuilt.
         */
        override val itemId: Long
            get() = HashUtil.hashString("filter-buttons")
    }

    /**
     * It is used to show category title before showing [Form]s
     */
    data class Category(val nameResId: Int) : FormsAdapterItem() {
        /**
         * The "category" prefix keeps this hashed input apart from other items' inputs; each
         * string resource gives its own id.
         */
        override val itemId: Long
            get() = HashUtil.hashStrings("category", nameResId.toString())
    }

    /**
     * It represents a [Form] with [isSaved] flag
     */
    data class Form(val form: com.melrerex.API.models.Form, val isSaved: Boolean) : FormsAdapterItem() {
        override val itemId: Long
            get() = form.id.toLong()
    }
}
