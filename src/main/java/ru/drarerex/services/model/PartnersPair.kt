/*
 * Holds one required Partner plus an optional second Partner that may be null.
 */
package ru.drarerex.services.model

import ru.drarerex.core.model.network.Partner

data class PartnersPair(
    val first: Partner,
    val second: Partner?
)
