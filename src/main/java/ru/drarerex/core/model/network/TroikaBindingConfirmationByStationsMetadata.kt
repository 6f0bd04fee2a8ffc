/*
 * Gson model holding one optional subtitle for confirmation by stations.
 */
package ru.drarerex.core.model.network

data class TroikaBindingConfirmationByStationsMetadata(
    val subtitle: String?
)
