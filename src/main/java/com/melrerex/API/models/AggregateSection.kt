/*
 * Carries one aggregate section (title, value, doc count, school type, optional flags, a map of
 * nested values and optional meta) across Android components as a Parcelable. A Parcel is read
 * back by position, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order. Nested AggregateValue and Meta objects are written inline by their own
 * writeToParcel. They are read back at the same point through their CREATOR.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class AggregateSection(
    val valid: Boolean?,
    val title: String,
    val selected: Boolean?,
    val simple: Boolean?,
    val values: Map<String, AggregateValue>?,
    val value: String,
    val docCount: String,
    val meta: Meta?,
    val schoolType: String
) : Parcelable {

    // Nullable fields are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Boolean takes one or two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (valid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (valid) 1 else 0)
        }
        dest.writeString(title)
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (selected) 1 else 0)
        }
        if (simple == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (simple) 1 else 0)
        }
        if (values == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The map is stored as a count followed by key and value pairs, so two entries give 1,
            // 2, key1, value1 fields, key2, value2 fields. An empty map writes 1 then 0 and comes
            // back empty, not null.
            dest.writeInt(values.size)
            for ((key, value) in values) {
                dest.writeString(key)
                // The value's three strings land directly after its key, so the reader must call
                // AggregateValue.CREATOR at this same point.
                value.writeToParcel(dest, flags)
            }
        }
        dest.writeString(value)
        dest.writeString(docCount)
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        dest.writeString(schoolType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<AggregateSection> {
        override fun createFromParcel(parcel: Parcel): AggregateSection {
            // The second int is consumed only when the presence int is nonzero, matching the
            // writer. Any nonzero stored value reads as true.
            val valid = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // A null here means the parcel was not written in this order, and !! throws
            // NullPointerException.
            val title = parcel.readString()!!
            val selected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val simple = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val values: LinkedHashMap<String, AggregateValue>?
            if (parcel.readInt() == 0) {
                values = null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in read order, which is the order the written map
                // iterated in.
                values = LinkedHashMap(size)
                for (i in 0 until size) {
                    values[parcel.readString()!!] = AggregateValue.CREATOR.createFromParcel(parcel)
                }
            }
            val value = parcel.readString()!!
            val docCount = parcel.readString()!!
            // Any nonzero flag means a Meta follows inline.
            val meta = if (parcel.readInt() != 0) Meta.CREATOR.createFromParcel(parcel) else null
            val schoolType = parcel.readString()!!
            return AggregateSection(valid, title, selected, simple, values, value, docCount, meta, schoolType)
        }

        override fun newArray(size: Int): Array<AggregateSection?> {
            return arrayOfNulls(size)
        }
    }
}
