/*
 * A nullable Gender value with a read-only flag, the same shape as ProfileField.
 */
package ru.drarerex.core.model.network

import ru.drarerex.core.model.Gender

data class ProfileFieldSex(
    val readonly: Boolean,
    val value: Gender?,
)
