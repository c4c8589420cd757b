/*
 * Carries a named dashboard link as a Parcelable so it can be passed between Android components.
 * writeToParcel and the nested Creator must handle the same two fields in the same order: name,
 * then url.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class AgentDashboardLink(
        val name: String,
        val url: Uri)
    : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(name)
        out.writeParcelable(url, flags)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<AgentDashboardLink> = Creator()
    }

    class Creator : Parcelable.Creator<AgentDashboardLink> {

        /**
         * Both reads use !!, so a null name or url in the parcel throws instead of building a
         * link.
         */
        override fun createFromParcel(parcel: Parcel) = AgentDashboardLink(
                parcel.readString()!!,
                parcel.readParcelable<Uri>(AgentDashboardLink::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<AgentDashboardLink?> {
            return arrayOfNulls(size)
        }
    }
}
