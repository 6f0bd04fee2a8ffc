// Stand-in for the Edna push_lite SDK's message repository (not served): local read marks kept in
// memory; the remote side has no vendor server behind it and reads back no messages.
package com.elvevan.android.push_lite.repository

class PushRepository(private val remote: Remote = Remote()) {

    class Local {
        private val pending = linkedSetOf<String>()
        val committed = linkedSetOf<String>()

        fun markRead(ids: Set<String>) { pending += ids }
        fun pendingIds(): Set<String> = pending.toSet()
        fun commit() { committed += pending; pending.clear() }
    }

    open class Remote {
        open fun fetchMessages(ids: Set<String>): List<String> = emptyList()
    }

    private val local = Local()

    fun local(): Local = local
    fun remote(): Remote = remote
}
