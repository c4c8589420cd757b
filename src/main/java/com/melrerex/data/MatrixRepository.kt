package com.melrerex.data

import com.melrerex.API.response.HARResponse
import io.reactivex.rxjava3.core.Single

/**
 * The agent's MLS (Matrix) actions: the edit and status links, and a listing edit form.
 */
interface MatrixRepository {
    fun getEditLink(): Single<HARResponse>

    fun getMatrixLink(): Single<HARResponse>

    fun submitForm(mlsNum: String, action: String, fields: Map<String, String>): Single<HARResponse>
}
