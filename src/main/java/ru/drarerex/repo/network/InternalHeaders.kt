/*
 * Holds a header name that the token interceptor reads and strips before sending.
 */
package ru.drarerex.repo.network

object InternalHeaders {
    const val USE_LAST_TOKEN = "Internal-Use-Last-Token"
}
