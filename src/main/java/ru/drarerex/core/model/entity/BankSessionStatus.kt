/*
 * Models the bank session as not logged in, session out, or logged in.
 */
package ru.drarerex.core.model.entity

sealed class BankSessionStatus {
    object NotLoggedIn: BankSessionStatus()
    object SessionOut: BankSessionStatus()
    data class LoggedIn(var isDkboSigned: Boolean = false): BankSessionStatus()
}
