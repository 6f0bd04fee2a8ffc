/*
 * Describes an order with a Double amount and a currency string; every field is nullable.
 */
package ru.drarerex.core.model.network

data class ProductOrder(

    val id: Long?,

    val amount: Double?,

    val currency: String?,

    val name: String?,

    val description: String?,

    )
