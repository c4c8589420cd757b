/*
 * Calls HarApi for MLS editing: two calls fetch a link for the signed-in member, and submitForm
 * posts a form and turns the HTTP response into either a success value or a typed error. The
 * member number and association ids are read from UserSession at call time, so a user must be in
 * session before any of these calls.
 */
package com.melrerex.data

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.melrerex.API.models.MatrixError
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.UserSession
import com.melrerex.data.remote.HarApi
import com.melrerex.ui.listing_details.mls_edit.MatrixException
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MlsActionRepositoryImpl @Inject constructor(
        private val gson: Gson,
        private val harService: HarApi
) : MatrixRepository {


    override fun getEditLink(): Single<HARResponse> {
        // Association ids are joined with commas, e.g. [3, 7] becomes "3,7"; null ids send a null
        // mlsOrgId.
        val matrixIds = UserSession.getUser().associationsIds?.joinToString(",")
        return harService.getEditLink(
                memberNumber = UserSession.getMemberNumber(),
                mlsOrgId = matrixIds)
    }

    override fun getMatrixLink(): Single<HARResponse> {
        val matrixIds = UserSession.getUser().associationsIds?.joinToString(",")
        return harService.getMatrixLink(
                memberNumber = UserSession.getMemberNumber(),
                mlsOrgId = matrixIds)
    }

    override fun submitForm(mlsNum: String, action: String, fields: Map<String, String>): Single<HARResponse> {
        // The payload is nested twice: {"data": {"action": action, "data": fields}}.
        val data = mapOf("action" to action, "data" to fields)
        return harService
                .updateListing(mlsNum, mapOf("data" to data))
                .flatMap { response ->
                    when {
                        response.isSuccessful -> Single.just(response.body()!!)
                        // A 400 carries a Matrix error body; once parsed, it reaches subscribers
                        // as MatrixException, and an unreadable or unparsable body becomes a bare
                        // IOException.
                        response.code() == 400 -> {
                            val json = try {
                                response.errorBody()?.string()
                            } catch (e: IOException) {
                                Timber.e(e)
                                null
                            }

                            if (json != null) {
                                try {
                                    val matrixError = gson.fromJson(json, MatrixError::class.java)

                                    // Gson returns null for an empty body, which also falls
                                    // through to the IOException.
                                    if (matrixError != null) {
                                        return@flatMap Single.error<HARResponse>(MatrixException(matrixError))
                                    }
                                } catch (e: JsonSyntaxException) {
                                    // Error parsing json, continue below
                                    Timber.e(e, json)
                                }
                            }

                            // Couldn't parse Matrix error
                            Single.error<HARResponse>(IOException())
                        }
                        else -> Single.error<HARResponse>(HttpException(response))
                    }
                }
    }

}
