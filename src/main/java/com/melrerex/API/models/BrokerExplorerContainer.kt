/*
 * Maps the Gson-read broker-explorer JSON into BrokerExplorer. Each item container turns into an
 * item through toBrokerExplorerItem, and toBrokerExplorer applies that to both lists.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName
import com.melrerex.Utils.AppUtils

data class BrokerExplorerContainer (
  @SerializedName("brokers") val brokers: List<BrokerExplorerItemContainer>?,
  @SerializedName("websites") val websites: List<BrokerExplorerItemContainer>?
) {
  data class BrokerExplorerItemContainer(
    @SerializedName("officekey") val officeKey: String?,
    @SerializedName("officename") val officeName: String?,
    @SerializedName("officelogo") val officeLogo: String?,
    @SerializedName("officestreetname") val officeStreetName: String?,
    @SerializedName("officecity") val officeCity: String?,
    @SerializedName("officestate") val officeState: String?,
    @SerializedName("officezip") val officeZip: String?,
    @SerializedName("officewebsite") val officeWebsite: String?
  ) {

    /**
     * Missing text fields become empty strings. The logo and website strings pass through
     * AppUtils.parseUri and stay nullable in the item.
     */
    fun toBrokerExplorerItem(): BrokerExplorer.BrokerExplorerItem =
      BrokerExplorer.BrokerExplorerItem(
        officeKey ?: "",
        officeName ?: "",
        AppUtils.parseUri(officeLogo),
        officeStreetName ?: "",
        officeCity ?: "",
        officeState ?: "",
        officeZip ?: "",
        AppUtils.parseUri(officeWebsite)
      )

  }

  /**
   * A null brokers or websites list becomes an empty list, so the model never holds a null list;
   * map keeps item order.
   */
  fun toBrokerExplorer(): BrokerExplorer =
    BrokerExplorer(
      brokers?.map { it -> it.toBrokerExplorerItem() } ?: emptyList(),
      websites?.map {it -> it.toBrokerExplorerItem() } ?: emptyList()
    )

}
