/*
 * Lazily builds one shared HTTP client on first access, reused thereafter.
 */
package com.garvelia.gif.core

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * OkHttpManager 是一个单例对象，负责管理和提供一个 OkHttpClient 实例。
 */
object OkHttpManager {
    /**
     * 懒加载的 OkHttpClient 单例。
     */
    val client: OkHttpClient by lazy {
        // Only TLS 1.3 and 1.2 are allowed; connects time out after 10 s, reads after 20 s.
        OkHttpClient.Builder()
            .connectionSpecs(listOf(ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS).tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2).build()))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }
}
