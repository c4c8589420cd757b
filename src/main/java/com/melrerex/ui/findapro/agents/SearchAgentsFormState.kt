/*
 * Holds the agent search form's filter choices: a location, two on/off toggles, and three option
 * lists that each keep their selected indices. The name getters map selected indices to display
 * names, and hasActiveFilters reports whether any choice differs from its default. Parcelling is
 * written by hand, so writeToParcel and CREATOR.createFromParcel must keep the same field order
 * and encodings; a field added to one needs matching code in the other.
 */
package com.melrerex.ui.findapro.agents

import android.os.Parcel
import android.os.Parcelable
import com.melrerex.orNull
import com.melrerex.ui.findapro.FindAProFormItem
import com.melrerex.ui.findapro.location.LocationFilter

/**
 * Each selection list holds indices into its matching items list, so every index must be below
 * that list's size.
 */
data class SearchAgentsFormState(
    val locationFilter: LocationFilter = LocationFilter.Null,
    val ratedOnly: Boolean = false,
    val platinumOnly: Boolean = false,
    val designationsItems: List<FindAProFormItem> = listOf(),
    val designationsSelection: List<Int> = listOf(),
    val culturesItems: List<FindAProFormItem> = listOf(),
    val culturesSelection: List<Int> = listOf(),
    val languagesItems: List<FindAProFormItem> = listOf(),
    val languagesSelection: List<Int> = listOf()
) : Parcelable {

    /**
     * Only the selections count here, not the item lists, so a state with loaded items but nothing
     * picked still returns false.
     */
    fun hasActiveFilters(): Boolean =
        locationFilter !is LocationFilter.Null
            || ratedOnly
            || platinumOnly
            || designationsSelection.isNotEmpty()
            || culturesSelection.isNotEmpty()
            || languagesSelection.isNotEmpty()

    // Names of the items at the selected indices
    fun getLanguageNames(): List<String> =
        languagesItems.slice(languagesSelection.sorted()).mapNotNull { it.shortName.orNull() }

    /**
     * Sorting the indices makes the names follow item order, not pick order: selection [2, 0]
     * gives names of items 0 then 2. A duplicate index repeats its name, and an index past the end
     * throws.
     */
    fun getCultureNames(): List<String> =
        culturesItems.slice(culturesSelection.sorted()).mapNotNull { it.shortName.orNull() }

    /**
     * Unlike languages and cultures, designations are named by fullName rather than shortName.
     */
    fun getDesignationNames(): List<String> =
        designationsItems.slice(designationsSelection.sorted()).mapNotNull { it.fullName.orNull() }

    /**
     * Booleans go out as 1 or 0, and each list is written as its size followed by its elements,
     * which lets the reader rebuild lists of the right length.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(locationFilter, flags)
        dest.writeInt(if (ratedOnly) 1 else 0)
        dest.writeInt(if (platinumOnly) 1 else 0)
        dest.writeInt(designationsItems.size)
        designationsItems.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(designationsSelection.size)
        designationsSelection.forEach(dest::writeInt)
        dest.writeInt(culturesItems.size)
        culturesItems.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(culturesSelection.size)
        culturesSelection.forEach(dest::writeInt)
        dest.writeInt(languagesItems.size)
        languagesItems.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(languagesSelection.size)
        languagesSelection.forEach(dest::writeInt)
    }

    /**
     * Kotlin exposes the companion as the static CREATOR field that Android's Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<SearchAgentsFormState> {
        override fun createFromParcel(parcel: Parcel): SearchAgentsFormState {
            // The double bang throws if the parcel holds a null location, so writers must always
            // store a non-null filter.
            val locationFilter =  parcel.readParcelable<LocationFilter>(SearchAgentsFormState::class.java.classLoader)!!
            // Any non-zero int reads as true, matching the 1/0 written above.
            val ratedOnly = parcel.readInt() != 0
            val platinumOnly = parcel.readInt() != 0

            // Each size read must sit at the same position where writeToParcel wrote it, or every
            // later field is read from the wrong bytes.
            val designationsItemsSize = parcel.readInt()
            val designationsItems = List(designationsItemsSize) {
                FindAProFormItem.createFromParcel(parcel)
            }

            val designationsSelectionSize = parcel.readInt()
            val designationsSelection = List(designationsSelectionSize) {
                parcel.readInt()
            }

            val culturesItemsSize = parcel.readInt()
            val culturesItems = List(culturesItemsSize) {
                FindAProFormItem.createFromParcel(parcel)
            }

            val culturesSelectionSize = parcel.readInt()
            val culturesSelection = List(culturesSelectionSize) { parcel.readInt() }

            val languagesItemsSize = parcel.readInt()
            val languagesItems = List(languagesItemsSize) {
                FindAProFormItem.createFromParcel(parcel)
            }

            val languagesSelectionSize = parcel.readInt()
            val languagesSelection = List(languagesSelectionSize) {
                parcel.readInt()
            }

            return SearchAgentsFormState(
                locationFilter = locationFilter,
                ratedOnly = ratedOnly,
                platinumOnly = platinumOnly,
                designationsItems = designationsItems,
                designationsSelection = designationsSelection,
                culturesItems = culturesItems,
                culturesSelection = culturesSelection,
                languagesItems = languagesItems,
                languagesSelection = languagesSelection
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<out SearchAgentsFormState?> =
            arrayOfNulls(size)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
}
