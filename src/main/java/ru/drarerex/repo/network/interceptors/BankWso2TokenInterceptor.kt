/*
 * Adds an "X-Auth-App" bearer token to each request passing through this OkHttp interceptor. The
 * token is cached in the inner Wso holder and fetched from GorodService on first use. When a
 * response is 401 with one particular fault code in its body, the cached token is dropped and the
 * request is sent once more with a freshly fetched token. Any other response, including other
 * 401s, is returned as is.
 */
package ru.drarerex.repo.network.interceptors

import com.google.gson.Gson
import markers.InterceptorMarker
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import ru.drarerex.core.model.network.BankWsoToken
import ru.drarerex.core.model.network.WsoError
import ru.drarerex.repo.network.services.GorodService

class BankWso2TokenInterceptor(
    private val gorodService: GorodService
) : Interceptor, InterceptorMarker {

    private val wso = Wso()

    private val gson = Gson()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Returns the cached token, or makes a blocking fetch on the first call.
        val fastToken = wso.getToken()
        var response = chain.proceed(
            request.newBuilder()
                .header(
                    "X-Auth-App",
                    "Bearer $fastToken"
                ).build()
        )
        if (response.code != 401) {
            return response
        }

        // Only the fault code of the error body is read
        var errorCode: String? = null
        // peekBody copies at most 1048576 bytes without consuming the response, so the caller can
        // still read the body when it is returned; any parse failure counts as no code.
        val wsoError: WsoError? = try {
            gson.fromJson(
                response.peekBody(1048576L).string(),
                WsoError::class.java
            )
        } catch (e: Exception) {
            null
        }
        errorCode = wsoError?.fault?.code

        if (errorCode != "900901") {
            return response
        }

        // delete only clears the cache if it still holds this same token, so a token another
        // thread has already refreshed is kept.
        if (fastToken != null) {
            wso.delete(fastToken)
        }

        // The first response is closed before the retry, since its body is not handed back.
        response.close()

        // Retried once only; a second 401 is returned to the caller.
        response = chain.proceed(
            request.newBuilder()
                .header(
                    "X-Auth-App",
                    "Bearer ${wso.getToken()}"
                ).build()
        )

        return response
    }

    /**
     * Caches one token shared by all requests through this interceptor, using double-checked
     * locking on the volatile field so that one thread at a time performs the fetch when the cache
     * is empty.
     */
    private inner class Wso {

        @Volatile
        private var token: String? = null

        @Throws(IOException::class)
        fun getToken(): String? {
            if (token == null) {
                return synchronized(this) {
                    if (token == null) {
                        val response = gorodService
                            .getBankWsoToken(0)
                            .execute()

                        // On an unsuccessful response the token stays null, so the next call tries
                        // the fetch again.
                        if (response.isSuccessful) {
                            val body: BankWsoToken? = response.body()
                            token = body?.token
                        }

                        token
                    } else {
                        token
                    }
                }
            } else {
                return token
            }
        }

        fun delete(token: String) {
            synchronized(this) {
                if (this.token == token) {
                    this.token = null
                }
            }
        }
    }
}
