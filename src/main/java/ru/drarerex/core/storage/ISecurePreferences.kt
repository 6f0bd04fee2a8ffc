/*
 * Holds the token, phone numbers and password; clear() resets them.
 */
package ru.drarerex.core.storage

interface ISecurePreferences {
    var token: String?
    var phone: String?
    var phoneForRecover: String?
    var password: String?
    fun clear()
}
