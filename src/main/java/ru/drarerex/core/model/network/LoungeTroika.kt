/*
 * Optional description and button label for the lounge Troika block.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class LoungeTroika(
    val description: String?,
    val btnLabel: String?,
)
