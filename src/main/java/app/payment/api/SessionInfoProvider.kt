/*
 * Supplies session data: suspending loaders for the app key and session id, plus request and
 * device properties.
 */
package app.payment.api

import payment.result.Result

interface SessionInfoProvider {

    suspend fun fetchAppKey(): String
    suspend fun fetchSessionId(): Result<String>

    val language: String
    val deviceId: String

    val packageName: String
    val locale: String
    val userAgent: String
    val baseUrl: String
}
