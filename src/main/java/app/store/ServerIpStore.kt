package app.store

import dw.o0_2

interface ServerIpStore {
    val ip: o0_2<String?>

    /**
     * Null is accepted, matching the nullable ip value.
     */
    fun setIp(newIp: String?)

    suspend fun fetchIp()
}
