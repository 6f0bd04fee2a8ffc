/*
 * Groups a client application key with a shop's id and name, all nullable.
 */
package ru.drarerex.core.model.network

data class ProductParams(

    val clientApplicationKey: String?,

    val shopId: Long?,

    val shopName: String?,

    )
