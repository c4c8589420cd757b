/*
 * Models an agent–customer request that Android components can pass to each other through a
 * Parcel. The request's own fields are written first. Then each optional nested Agent and Customer
 * gets an int flag, and its fields follow only when the flag is 1. Each Creator reads values back
 * in exactly the order they were written, so every write sequence and its read sequence must
 * change together. The status string drives three boolean checks.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrerex.Utils.AppHelpers
import org.threeten.bp.LocalDate

data class AbaRequest(
    val id: Int,
    val type: String,
    val status: String,
    val tokenKey: String,
    /** True if the customer and agent are connected. */
    val connected: Boolean,
    val inviteDate: LocalDate?,
    val connectDate: LocalDate?,
    val agent: Agent?,
    val customer: Customer?
) : Parcelable {

    /**
     * Exact, case-sensitive match against the status string, so any other value (for example
     * "Approved") leaves all three checks false.
     */
    val isApproved: Boolean
        get() = status == "approved"

    val isPending: Boolean
        get() = status == "pending"

    val isDeclined: Boolean
        get() = status == "declined"

    data class Agent(
        val agentKey: String,
        val memberNumber: Int,
        val firstName: String,
        val lastName: String,
        val email: String?,
        val phone: String?,
        val photo: Uri?,
        val rating: Float,
        val isPlatinum: Boolean,
        val brokerName: String?
    ) : Parcelable {

        /**
         * Falls back to an empty string when joinNames returns null.
         */
        val fullName: String
            get() = AppHelpers.joinNames(firstName, lastName).orEmpty()

        override fun describeContents(): Int = 0

        /**
         * A Parcel stores values without field names, so reordering two writes of the same type
         * would silently swap those values on read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(agentKey)
            out.writeInt(memberNumber)
            out.writeString(firstName)
            out.writeString(lastName)
            out.writeString(email)
            out.writeString(phone)
            out.writeParcelable(photo, flags)
            out.writeFloat(rating)
            // The boolean travels as an int, and the reader treats any nonzero value as true.
            out.writeInt(if (isPlatinum) 1 else 0)
            out.writeString(brokerName)
        }

        class Creator : Parcelable.Creator<Agent> {
            /**
             * The !! reads expect non-null strings, which the non-null property types guarantee
             * when writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel) = Agent(
                agentKey = parcel.readString()!!,
                memberNumber = parcel.readInt(),
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                email = parcel.readString(),
                phone = parcel.readString(),
                photo = parcel.readParcelable(Agent::class.java.classLoader),
                rating = parcel.readFloat(),
                isPlatinum = parcel.readInt() != 0,
                brokerName = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Agent?>(size)
        }

        companion object {
            /**
             * Exposes CREATOR as a static Java field, which Android's Parcel looks up when
             * recreating the object.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Agent> = Agent.Creator()
        }
    }

    data class Customer(
        val userId: Int,
        val firstName: String,
        val lastName: String,
        val email: String?,
        val photo: Uri?
    ) : Parcelable {

        val fullName: String
            get() = AppHelpers.joinNames(firstName, lastName).orEmpty()

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(userId)
            out.writeString(firstName)
            out.writeString(lastName)
            out.writeString(email)
            out.writeParcelable(photo, flags)
        }

        class Creator : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel) = Customer(
                userId = parcel.readInt(),
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                email = parcel.readString(),
                photo = parcel.readParcelable(Customer::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<Customer?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Customer> = Customer.Creator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(type)
        out.writeString(status)
        out.writeString(tokenKey)
        out.writeInt(if (connected) 1 else 0)
        // LocalDate goes through Java serialization, and a null date is written and read back as
        // null.
        out.writeSerializable(inviteDate)
        out.writeSerializable(connectDate)
        // Writes the nested object inline with writeToParcel instead of writeParcelable, so no
        // class name is stored and the reader must call the matching CREATOR directly.
        if (agent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            agent.writeToParcel(out, flags)
        }
        if (customer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            customer.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<AbaRequest> {
        override fun createFromParcel(parcel: Parcel) = AbaRequest(
            id = parcel.readInt(),
            type = parcel.readString()!!,
            status = parcel.readString()!!,
            tokenKey = parcel.readString()!!,
            connected = parcel.readInt() != 0,
            inviteDate = parcel.readSerializable() as LocalDate?,
            connectDate = parcel.readSerializable() as LocalDate?,
            agent = if (parcel.readInt() == 0) null
            else Agent.CREATOR.createFromParcel(parcel),
            customer = if (parcel.readInt() == 0) null
            else Customer.CREATOR.createFromParcel(parcel)
        )

        /**
         * The array starts full of nulls, and the framework fills it element by element.
         */
        override fun newArray(size: Int) = arrayOfNulls<AbaRequest?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbaRequest> = AbaRequest.Creator()
    }
}
