/*
 * Wraps a nullable phone string for the product's user.
 */
package ru.drarerex.core.model.network

data class ProductUser(

    val phone: String?,

    )
