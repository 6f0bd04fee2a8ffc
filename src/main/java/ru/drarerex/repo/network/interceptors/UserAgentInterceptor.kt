/*
 * Replaces the User-Agent on every request with one built from the app version, build code and SDK
 * level. For example, version 2.1 with build 45 on SDK 33 gives "Gorod/2.1 (build:45; Android
 * 33)".
 */
package ru.drarerex.repo.network.interceptors

import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.repo.network.ExternalHeaders

class UserAgentInterceptor(private val appInfo: AppInfo) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header(ExternalHeaders.USER_AGENT, "Gorod/${appInfo.versionName} (build:${appInfo.versionCode}; Android ${Build.VERSION.SDK_INT})")
        return chain.proceed(builder.build())
    }
}
