/*
 * Common contract for operation list entries: each one exposes an OperationType that tells the
 * kinds apart.
 */
package ru.drarerex.core.model.network

import ru.drarerex.core.model.OperationType

interface OperationItem {
    val type: OperationType
}
