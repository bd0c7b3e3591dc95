/*
 * Holds the app's shared singletons, each built lazily on first use and then reused, except
 * retrofit, which builds a new Builder on every read.
 */
package com.topjohnwu.magisk.core.di

import com.squareup.moshi.Moshi
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.data.RawUrl
import com.topjohnwu.magisk.core.data.magiskdb.PolicyDao
import com.topjohnwu.magisk.core.repository.LogRepository
import io.noties.markwon.Markwon
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type

object ServiceLocator {

    val okhttp by lazy { OkHttpClient.Builder().build() }
    val moshi by lazy { Moshi.Builder().build() }
    val markwon by lazy { Markwon.create(AppContext) }

    /** A fresh builder each time; the caller sets the base URL. */
    val retrofit: Retrofit.Builder
        get() = Retrofit.Builder()
            .client(okhttp)
            .addConverterFactory(StringConverterFactory)
            .addConverterFactory(MoshiConverterFactory.create(moshi))

    /**
     * The base URL is read once and given a trailing slash, which Retrofit requires;
     * NetworkService passes absolute URLs, so a later change of updateBaseUrl still reaches its
     * requests.
     */
    val networkService by lazy {
        val base = Config.updateBaseUrl.let { if (it.endsWith("/")) it else "$it/" }
        NetworkService(retrofit.baseUrl(base).build().create(RawUrl::class.java))
    }

    val policyDB by lazy { PolicyDao() }
    val logRepo by lazy { LogRepository() }

    /** Reply bodies read as plain text where the call returns String. */
    private object StringConverterFactory : Converter.Factory() {
        /**
         * Returning null for other types lets Retrofit try the next factory; this one is added
         * before Moshi's, which would otherwise claim String replies.
         */
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }
}
