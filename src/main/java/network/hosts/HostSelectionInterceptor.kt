/*
 * An OkHttp interceptor type that also exposes a selectHost operation.
 */
package network.hosts

import okhttp3.Interceptor

interface HostSelectionInterceptor : Interceptor {
    fun selectHost()
}
