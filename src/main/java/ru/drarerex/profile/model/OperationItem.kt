/*
 * Operation list rows: a date row with nullable text, or one operation.
 */
package ru.drarerex.profile.model

import ru.drarerex.core.model.network.OperationResponse

sealed class OperationItem {
    data class Date(val data: String?) : OperationItem()
    data class Operation(val data: OperationResponse) : OperationItem()
}
