/*
 * Wraps one nullable Boolean named chat, with no other fields.
 */
package ru.drarerex.core.model.network

data class ProfileNotifyFrom(
    val chat: Boolean?
)
