package com.melrerex.API.models

import S5.c_2
import com.melrerex.AppUtils

data class BrokerExplorerContainer (
  @c_2("brokers") val brokers: List<BrokerExplorerItemContainer>?,
  @c_2("websites") val websites: List<BrokerExplorerItemContainer>?
) {
  /**
   * Every field is nullable; toBrokerExplorerItem replaces absent text with empty strings.
   */
  data class BrokerExplorerItemContainer(
    @c_2("officekey") val officeKey: String?,
    @c_2("officename") val officeName: String?,
    @c_2("officelogo") val officeLogo: String?,
    @c_2("officestreetname") val officeStreetName: String?,
    @c_2("officecity") val officeCity: String?,
    @c_2("officestate") val officeState: String?,
    @c_2("officezip") val officeZip: String?,
    @c_2("officewebsite") val officeWebsite: String?
  ) {

    /**
     * Logo and website go through AppUtils.parseUri instead of the empty-string fallback, so they
     * stay nullable.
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
   * A missing brokers or websites list becomes an empty list, never null.
   */
  fun toBrokerExplorer(): BrokerExplorer =
    BrokerExplorer(
      brokers?.map { it -> it.toBrokerExplorerItem() } ?: emptyList(),
      websites?.map {it -> it.toBrokerExplorerItem() } ?: emptyList()
    )

}
