/*
 * Carries a listings summary across Android Parcels as a two-level aggregates map, one Summary and
 * a headings map. writeToParcel writes each map as its size followed by key/value pairs, and
 * CREATOR.createFromParcel reads that same sequence back, so the two must change together. The
 * field order aggregates, summary, headings is the parcel layout.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ListingsSummarize(
    val aggregates: Map<String, Map<String, AggregateSection>>,
    val summary: Summary,
    val headings: Map<String, Heading>
    ) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingsSummarize> = object : Parcelable.Creator<ListingsSummarize> {
            override fun createFromParcel(source: Parcel): ListingsSummarize {
                // Example: aggregates {"a": {"x": s1, "y": s2}} was written as 1, "a", 2, "x", s1,
                // "y", s2. This count drives the outer loop, and each inner count drives the
                // nested loop.
                val aggregatesCount = source.readInt()
                // LinkedHashMap keeps entries in the order they were written; a count of zero
                // yields an empty map.
                val aggregatesMap = LinkedHashMap<String, Map<String, AggregateSection>>(aggregatesCount)
                for(i in 0 until aggregatesCount) {
                    // Keys were written non-null, so a null here means the parcel is out of step,
                    // and the !! throws NullPointerException.
                    val key = source.readString()!!
                    val sectionsCount = source.readInt()
                    val sectionsMap = LinkedHashMap<String, AggregateSection>(sectionsCount)
                    for(j in 0 until sectionsCount) {
                        sectionsMap.put(source.readString()!!, AggregateSection.CREATOR.createFromParcel(source))
                    }
                    aggregatesMap[key] = sectionsMap
                }
                // parcelableCreator fetches Summary's CREATOR, which must read exactly what
                // summary.writeToParcel wrote between the two map blocks.
                val summary = parcelableCreator<Summary>().createFromParcel(source)
                val headingsCount = source.readInt()
                val headingsMap = LinkedHashMap<String, Heading>(headingsCount)
                // 0..headingsCount-1 is the same range as 0 until headingsCount, and it is empty
                // when the count is 0.
                for(k in 0 .. headingsCount-1) {
                    headingsMap.put(source.readString()!!, parcelableCreator<Heading>().createFromParcel(source))
                }
                return ListingsSummarize(
                    aggregatesMap,
                    summary,
                    headingsMap
                )
            }

            override fun newArray(size: Int): Array<ListingsSummarize?> {
                return arrayOfNulls<ListingsSummarize>(size)
            }
        }

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each size is written before its entries so the reader knows how many key/value pairs
        // follow.
        dest.writeInt(aggregates.size)
        aggregates.forEach { (i, map) ->
            dest.writeString(i)
            dest.writeInt(map.size)
            map.forEach { (j, section) ->
                dest.writeString(j)
                section.writeToParcel(dest, flags)
            }
        }
        summary.writeToParcel(dest, flags)
        dest.writeInt(headings.size)
        headings.forEach{(k, heading) ->
            dest.writeString(k)
            heading.writeToParcel(dest, flags)
        }
    }

}
