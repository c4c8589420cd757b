/*
 * Exposes open-source license entries as one Single emitting the whole list.
 */
package com.melrerex.data

import com.melrerex.API.models.OssLicenses
import io.reactivex.rxjava3.core.Single

interface OssLicensesRepository {
    val ossLicenses: Single<List<OssLicenses>>
}
