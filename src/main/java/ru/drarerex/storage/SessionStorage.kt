/*
 * Token and user id kept in memory only, lost with this instance.
 */
package ru.drarerex.storage

import ru.drarerex.core.storage.ISessionStorage

class SessionStorage : ISessionStorage {

    override var token: String? = null
    override var userUid: String? = null

}
