/*
 * Wraps an optional TariffChange modal for a tariff's next step.
 */
package ru.drarerex.core.model.network

data class TariffNextStep(
    val modal: TariffChange?
)
