/*
 * Supplies the optional partner user id from the user uid held in session storage.
 */
package ru.drarerex.repo.network

import ru.dorlevan.mbdg.android.core.api.transport.OptionalHeaders
import ru.drarerex.core.storage.ISessionStorage

class BankOptionalHeaders(
    private val sessionStorage: ISessionStorage
) : OptionalHeaders {

    override fun partnerUserId() = {
        sessionStorage.userUid.toString()
    }

}
