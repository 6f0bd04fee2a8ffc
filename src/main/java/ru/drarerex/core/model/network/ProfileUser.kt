/*
 * Profile display data in which only surname and email may be null.
 */
package ru.drarerex.core.model.network

data class ProfileUser(
    val name: String,
    val surname: String?,
    val email: String?,
    val avatar: String,
)
