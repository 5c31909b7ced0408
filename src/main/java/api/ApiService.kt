/*
 * Declares the update endpoint and builds a Retrofit client whose Gson converter maps the JSON
 * body to AppUpdate.
 */
package api

import ir.privora.model.AppUpdate
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** The update server. Its base URL is the system property privora.base_url, else the site. */
interface ApiService {
    @GET("update.json")
    fun appUpdate(): Call<AppUpdate>

    companion object {
        // Makes a new client on every call. Retrofit rejects a base URL that lacks a trailing
        // slash, so an overriding system property must end in one.
        fun create(): ApiService = Retrofit.Builder()
            .baseUrl(System.getProperty("privora.base_url", "https://www.shop-home.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
