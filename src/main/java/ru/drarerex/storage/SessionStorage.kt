package ru.drarerex.storage

import ru.drarerex.core.storage.ISessionStorage

/**
 * Keeps the token and user UID in memory only, so both are null after the process restarts.
 */
class SessionStorage : ISessionStorage {

    private var token: String? = null
    private var userUid: String? = null
    override fun getToken(): String? = token

    override fun setToken(token: String?) {
        this.token = token
    }

    override fun getUserUid(): String? = userUid

    override fun setUserUid(userUid: String?) {
        this.userUid = userUid
    }

}
