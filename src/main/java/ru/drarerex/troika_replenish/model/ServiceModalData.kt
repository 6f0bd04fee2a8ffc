/*
 * Holds the services shown in a modal and the id of the current one, which may be null.
 */
package ru.drarerex.troika_replenish.model

import ru.drarerex.core.model.network.TroikaPaymentService

data class ServiceModalData(
    val currentServiceId: Long?,
    val services: List<TroikaPaymentService>
)
