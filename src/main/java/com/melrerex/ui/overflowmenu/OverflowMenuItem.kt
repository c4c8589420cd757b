/*
 * Models the two kinds of overflow menu entry as a sealed Parcelable hierarchy, so they travel in
 * fragment arguments and results and the adapter can switch on them exhaustively. Each subtype
 * builds stableId from a type tag plus its content.
 */
package com.melrerex.ui.overflowmenu

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.melrerex.hashStringWithInt
import com.melrerex.hashStrings

sealed class OverflowMenuItem : Parcelable {
    abstract val stableId: Long

    data class ImageButtonsRow(val buttons: List<OverflowImageButton>) : OverflowMenuItem() {
        /**
         * The id depends on the buttons' data-class toString, so any change to a title or icon
         * gives the row a new identity.
         */
        override val stableId: Long = hashStrings("image-buttons-row", buttons.toString())

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many nested buttons follow.
            dest.writeInt(buttons.size)
            buttons.forEach { button -> button.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<ImageButtonsRow> {
            override fun createFromParcel(source: Parcel): ImageButtonsRow {
                val buttons = buildList {
                    repeat(times = source.readInt()) {
                        val button = OverflowImageButton.CREATOR.createFromParcel(source)
                        add(button)
                    }
                }
                return ImageButtonsRow(buttons)
            }

            override fun newArray(size: Int): Array<ImageButtonsRow?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Button(@StringRes val titleResId: Int) : OverflowMenuItem() {
        /**
         * Derived only from titleResId, so the id follows the title resource.
         */
        override val stableId: Long =
            "button".hashStringWithInt(titleResId)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(titleResId)
        }

        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(source: Parcel): Button {
                return Button(source.readInt())
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }
    }
}
