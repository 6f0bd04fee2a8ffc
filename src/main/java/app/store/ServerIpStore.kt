/*
 * Holds a nullable server IP as observable state that can be set directly or fetched.
 */
package app.store

import kotlinx.coroutines.flow.StateFlow

interface ServerIpStore {
    val ip: StateFlow<String?>

    fun setIp(newIp: String?)

    suspend fun fetchIp()
}
