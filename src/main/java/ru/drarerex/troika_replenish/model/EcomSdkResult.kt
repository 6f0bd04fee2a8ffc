/*
 * Four possible outcomes reported for an Ecom SDK operation.
 */
package ru.drarerex.troika_replenish.model

enum class EcomSdkResult {
    SUCCESS, WAITING, ERROR, CANCEL
}
