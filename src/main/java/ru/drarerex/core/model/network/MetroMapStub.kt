/*
 * Holds a single image string; Keep preserves the field name.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
data class MetroMapStub(
    val image: String,
)
