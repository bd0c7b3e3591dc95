/*
 * Declares Retrofit calls to the GitHub REST release endpoints, each asking for the GitHub JSON
 * media type, with owner and repo filling the path.
 */
package com.topjohnwu.magisk.core.data

import com.topjohnwu.magisk.core.model.Release
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface GithubApiServices {

    /**
     * Returns the parsed body directly, so a non-2xx reply is thrown as a Retrofit HttpException.
     * The paged call below returns a Response so the caller can read the status and headers.
     */
    @GET("/repos/{owner}/{repo}/releases/latest")
    @Headers("Accept: application/vnd.github+json")
    suspend fun fetchLatestRelease(
        @Path("owner") owner: String,
        @Path("repo") repo: String
    ): com.topjohnwu.magisk.core.model.Release

    @GET("/repos/{owner}/{repo}/releases")
    @Headers("Accept: application/vnd.github+json")
    suspend fun fetchReleases(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
        @Query("per_page") per: Int,
        @Query("page") page: Int
    ): Response<List<com.topjohnwu.magisk.core.model.Release>>
}
