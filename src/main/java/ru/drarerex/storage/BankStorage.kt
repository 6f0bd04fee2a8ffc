package ru.drarerex.storage

import ru.drarerex.core.storage.IBankStorage

/**
 * The bank session's password (missing from the tree): kept in memory for the app's run. Nothing
 * sets it yet, so the bank logins send none.
 */
class BankStorage : IBankStorage {
    @Volatile
    private var password: String? = null

    override fun getPassword(): String? = password

    override fun setPassword(password: String?) {
        this.password = password
    }
}
