/*
 * Draws one row of the lazy list by looking up the item at the given index and showing either a
 * date header or an operation row, whose click passes the operation id to onOperationClick.
 */
package ru.drarerex.services.ui.replenish_operations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.drarerex.services.model.ReplenishOperationsItem

class ReplenishOperationsItemsContent(
    private val items: List<ReplenishOperationsItem>,
    private val onOperationClick: (Long) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be below items.size, because indexing the list out of range throws.
        val item = items[index]
        when (item) {
            is ReplenishOperationsItem.Date -> DateItem(item.label)
            is ReplenishOperationsItem.Operation -> {
                OperationItem(
                    item,
                    {
                        val operationId = item.id
                        // Operations with a null id are still drawn, but tapping them does
                        // nothing.
                        if (operationId != null) {
                            onOperationClick.invoke(operationId)
                        }
                    }
                )
            }
        }
    }
}
