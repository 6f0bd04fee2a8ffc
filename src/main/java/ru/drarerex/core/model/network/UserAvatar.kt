/*
 * Holds a single nullable avatar, so the whole avatar may be absent.
 */
package ru.drarerex.core.model.network

data class UserAvatar(
    val avatar: Avatar?
)
