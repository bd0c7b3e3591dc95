package com.topjohnwu.magisk.core.data

import com.topjohnwu.magisk.core.model.UpdateJson
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Fetches from absolute URLs, whatever the Retrofit base URL is.
 */
interface RawUrl {

    @GET
    suspend fun fetchString(@Url url: String): String

    @GET
    suspend fun fetchUpdateJson(@Url url: String): UpdateJson
}
