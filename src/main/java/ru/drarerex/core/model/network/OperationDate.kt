/*
 * A date entry in an operation list; its type is always TYPE_DATE.
 */
package ru.drarerex.core.model.network

import ru.drarerex.core.model.OperationType

data class OperationDate(val date: String?) : OperationItem {
    override val type get() = OperationType.TYPE_DATE
}
