/*
 * Supplies the open-source license list parsed from the bundled artifacts.json asset as an RxJava
 * Single.
 */
package com.melrerex.data

import io.reactivex.rxjava3.core.Single
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melrerex.API.models.OssLicenses
import com.melrerex.API.models.OssLicensesContainer
import com.melrerex.Utils.AppHelpers

class OssLicensesRepositoryImpl(
    private val gson: Gson,
) : OssLicensesRepository {
    private fun readLicenses(): List<OssLicenses> {
        val type = object : TypeToken<List<OssLicensesContainer?>?>() {}.type
        val content = AppHelpers.readAssetAsString("artifacts.json")
        return gson.fromJson<List<OssLicensesContainer>>(
            /* json = */ content,
            /* typeOfT = */ type
        )!!.map { container -> container.toOssLicenses() }
    }

    /**
     * fromCallable defers reading until subscription and reads again on each subscribe; a parse
     * failure, or a null result hitting the !!, reaches subscribers as onError.
     */
    override val ossLicenses: Single<List<OssLicenses>>
        get() = Single.fromCallable { readLicenses() }
}
