/*
 * Pings with a message uid and returns nothing to the caller.
 */
package ru.drarerex.core.managers

interface IPingManager {

    fun ping(messageUid: String)

}
