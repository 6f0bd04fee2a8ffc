/*
 * Builds an OkHttp interceptor that lets the session prepare each request and checks both the
 * request and the response. It then stores values from recognised Set-Cookie matches and the
 * x-pod-sticky header into session state. Refresh data and id key cookies go to token storage,
 * while geo sticky and device values go to fields on the cookie parser. The response is returned
 * unchanged.
 */
package app.payment

import okhttp3.Interceptor
import okhttp3.Response

internal object CookieStickyInterceptor {

    fun createInterceptor(session: SessionHeadersProvider, tracker: RequestTracker) = Interceptor { chain ->
        intercept(session, tracker, chain)
    }

    private fun intercept(session: SessionHeadersProvider, tracker: RequestTracker, chain: Interceptor.Chain): Response {
        val request = chain.request()
        val preparedRequest = session.prepareRequest(request)
        RequestChecks.check(preparedRequest)

        val response = chain.proceed(preparedRequest)
        RequestChecks.checkResponse(response)

        val cookieParser = session.cookieParser

        // toMultimap keys header names in lowercase, so this matches Set-Cookie in any case;
        // toString turns the list into one string for the regex, and an absent header becomes the
        // text null.
        val cookieString = response.headers.toMultimap()["set-cookie"].toString()

        val cookies = cookieParser.cookieRegex.findAll(cookieString)

        for (cookie in cookies.toList()) {
            // A match containing several known names is classified by the first branch in this
            // order, so refresh data wins over id key.
            val marker = when {
                cookie.value.contains("X-Sdk-Refresh-Data") -> {
                    RefreshDataMarker
                }

                cookie.value.contains("X-Sdk-Id-Key") -> {
                    IdKeyMarker
                }

                cookie.value.contains("X-Geo-Sticky") -> {
                    GeoStickyMarker
                }

                cookie.value.contains("X-SP-D-M") -> {
                    DeviceMarker
                }

                else -> null
            }

            if (marker != null) {
                val value = cookie.value
                when (marker) {
                    is DeviceMarker -> if (marker == DeviceMarker) {
                        // A blank value keeps the previously stored one
                        cookieParser.deviceMarkerValue =
                            value.takeUnless { it.isBlank() } ?: cookieParser.deviceMarkerValue
                    }

                    is GeoStickyMarker -> if (marker == GeoStickyMarker) {
                        cookieParser.geoStickyValue = value
                    }

                    is TokenMarker -> when (marker) {
                        RefreshDataMarker -> cookieParser.tokenStorage.save("X-Sdk-Refresh-Data", value)
                        IdKeyMarker -> cookieParser.tokenStorage.save("X-Sdk-Id-Key", value)
                    }
                }
            }
        }

        val stickyHolder = session.stickyHolder

        // Only a present header replaces the stored pod sticky value; a response without it keeps
        // the previous one.
        response.headers["x-pod-sticky"]?.let { newSticky ->
            stickyHolder.podSticky = newSticky
        }

        return response

    }

}
