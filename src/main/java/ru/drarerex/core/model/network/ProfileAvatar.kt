/*
 * Wraps a single non-null UserAvatar under the field user.
 */
package ru.drarerex.core.model.network

data class ProfileAvatar(
    val user: UserAvatar
)
