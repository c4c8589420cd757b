/*
 * Moves a nullable list of question-and-answer pairs through an Android Parcel. The outer
 * writeToParcel writes a presence flag, then the count, then each Faq through its own
 * writeToParcel. The Parcel constructor reads them back in that order via Faq.CREATOR. Each level
 * exposes a static CREATOR field for the Parcelable framework.
 */
package com.melrerex.API.models

import android.os.Parcel
import android.os.Parcelable

data class MortgageMoreFAQs(
  val faqs: List<Faq>?
) : Parcelable {

  data class Faq(
    val answer: String?,
    val question: String?
  ) : Parcelable {

    class Creator : Parcelable.Creator<Faq> {
      override fun createFromParcel(parcel: Parcel): Faq {
        return Faq(parcel)
      }

      override fun newArray(size: Int): Array<Faq?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Reads answer before question, matching the write order in writeToParcel; swapping either
     * side would exchange the two fields.
     */
    private constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()
    ) {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(answer)
      dest.writeString(question)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = Creator()
    }
  }

  // A leading flag of 0 marks a null list; otherwise the size and the items follow
  internal constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) {
      null
    } else {
      mutableListOf<Faq>().apply {
        // For 3 entries the stream holds 1, 3, then three Faq records, so this count is the int
        // that follows the flag.
        repeat(parcel.readInt()) { add(Faq.CREATOR.createFromParcel(parcel)) }
      }
    }
  ) {

  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (faqs == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(faqs.size)
      faqs.forEach { it.writeToParcel(dest, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<MortgageMoreFAQs> {
    override fun createFromParcel(parcel: Parcel): MortgageMoreFAQs {
      return MortgageMoreFAQs(parcel)
    }

    override fun newArray(size: Int): Array<MortgageMoreFAQs?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR = Creator()
  }
}
