/*
 * Holds the current user uid and token, both nullable and mutable.
 */
package ru.drarerex.core.storage

interface ISessionStorage {
    var userUid: String?
    var token: String?
}
