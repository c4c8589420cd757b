/*
 * Maps the Gson-deserialized FAQ response onto the parcelable MortgageMoreFAQs model.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class MortgageMoreFAQsContainer(
  @SerializedName("faqs")
  val faqs: List<FaqContainer>?
) {

  /**
   * Returns a non-null list, which is empty when faqs is null, so it never produces the null-list
   * form that MortgageMoreFAQs permits.
   */
  fun toMortgageMoreFAQs(): MortgageMoreFAQs {
    val faqList = mutableListOf<MortgageMoreFAQs.Faq>()

    faqs?.forEach { faqContainer ->
      faqContainer.toFAQ()?.let { faq ->
        faqList.add(faq)
      }
    }

    return MortgageMoreFAQs(faqList)
  }

  data class FaqContainer(
    @SerializedName("answer")
    val answer: String?,
    @SerializedName("question")
    val question: String?
  ) {

    fun toFAQ(): MortgageMoreFAQs.Faq {
      // Null fields become empty strings, so every entry is kept.
      return MortgageMoreFAQs.Faq(answer = answer ?: "", question = question ?: "")
    }
  }
}
