/*
 * Service entry in which every field, including id, is nullable, so each one needs a null check.
 */
package ru.drarerex.core.model.network

data class ShopService(
    val id: Long?,
    val icon: String?,
    val status: ShopServicesType?,
    val name: String?,
    val shortName: String?,
    val type: ShopServiceType?,
    val label: String?,
)
