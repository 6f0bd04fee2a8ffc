/*
 * Holds three non-null Boolean flags named email, push and sms.
 */
package ru.drarerex.core.model.network

data class ProfileNotifyBy(
    val email: Boolean,
    val push: Boolean,
    val sms: Boolean
)
