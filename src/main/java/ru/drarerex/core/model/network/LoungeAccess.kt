/*
 * Optional title, access flag, status name and button label for lounge access.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class LoungeAccess(
    val title: String?,
    val allowed: Boolean?,
    val statusName: String?,
    val getCodeBntLabel: String?,
)
