/*
 * Sets the app version header on each request from the AppInfo given at construction. This
 * replaces any value the request already had for that header.
 */
package ru.drarerex.repo.network.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.repo.network.ExternalHeaders

class GorodVersionInterceptor(private val appInfo: AppInfo) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header(ExternalHeaders.VERSION_NAME, appInfo.versionName)
        return chain.proceed(builder.build())
    }
}
