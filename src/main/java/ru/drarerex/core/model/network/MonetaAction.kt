/*
 * Defines the two MonetaAction values, UPDATE and CLOSE.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep

@Keep
enum class MonetaAction {
    UPDATE,
    CLOSE,
}
