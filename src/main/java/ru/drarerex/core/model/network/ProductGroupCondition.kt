/*
 * Holds one condition of a product group; every field is nullable and may be absent.
 */
package ru.drarerex.core.model.network

data class ProductGroupCondition(

    val id: Long?,

    val price: Int?,

    val canBeBought: Boolean?,

    val btnLabel: String?,

    val message: ProductMessage?,

    val name: String?,

    )
