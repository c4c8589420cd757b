/*
 * Gson model for a response's status block: a nullable numeric code, plus error type and detail
 * that accept any JSON shape.
 */
package com.melrerex.API.models

import com.google.gson.annotations.SerializedName

data class FoursquareResultMetaContainer(@SerializedName("code") val code: Int?,
                                         @SerializedName("errorType") val errorType: Any?,
                                         @SerializedName("errorDetail") val errorDetail: Any?)
