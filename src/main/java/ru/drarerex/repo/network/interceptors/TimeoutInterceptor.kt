/*
 * Reads three headers, parses each as an Int, and sets all three timeouts on the chain before
 * sending the request.
 */
package ru.drarerex.repo.network.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

// Applies per-request timeouts (milliseconds) given in headers, falling back to the chain's values.
class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A missing or non-numeric header keeps the chain's value, so READ_TIMEOUT "abc" leaves
        // the configured read timeout in place.
        val connectTimeout = request.header("CONNECT_TIMEOUT")?.toIntOrNull()
            ?: chain.connectTimeoutMillis()
        val readTimeout = request.header("READ_TIMEOUT")?.toIntOrNull()
            ?: chain.readTimeoutMillis()
        val writeTimeout = request.header("WRITE_TIMEOUT")?.toIntOrNull()
            ?: chain.writeTimeoutMillis()
        return chain
            .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(request)
    }
}
