/*
 * Retrofit declarations for parcel lookups in which every method has an absolute URL, so Retrofit
 * does not use BASE_URL for them. Fixed query options sit in the annotations, while callers pass
 * the geometry and the SS_CANDY token.
 */
package com.melrerex.data.remote

import com.melrerex.API.models.ParcelStreamParcels
import com.melrerex.API.models.ParcelStreamSession
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ParcelStreamApi {
    @GET("https://www.homes-portal.example/api/dmp_auth_layers")
    fun getAuthLayers(): Single<String>

    @GET("https://parcelstream.com/getByGeometry.aspx?output=json&returnGeoType=1&datasource=Dmp_License%2fParcels&showSchema=false&fields=GEOMETRY")
    fun getParcels(@Query("inclusionGeometries") geometries: String, @Query("SS_CANDY") token: String): Single<ParcelStreamParcels>

    @GET("https://parcelstream.com/getByGeometry.aspx?output=json&returnGeoType=1&dataSource=SS.Base.Parcels/Parcels&fields=LOCID,GEOMETRY")
    fun getParcelsByGeo(@Query("Geo") geo: String, @Query("SS_CANDY") token: String): Single<ParcelStreamParcels>

    /**
     * Both the subdomain and the first path segment are filled in from the arguments, and the
     * session id goes in the sik query.
     */
    @GET("https://{token_1}.parcelstream.com/{token_2}/InitSession.aspx?output=json")
    fun getSession(@Path("token_1") subdomain: String, @Path("token_2") userId: String, @Query("sik") sessionId: String): Single<ParcelStreamSession>

    companion object {
        const val BASE_URL = "https://www.homes-portal.example/"
    }
}
