/*
 * One complaint reason, given as a nullable id and a display name.
 */
package ru.drarerex.core.model.network

data class GoodsComplain(
    val id: Long?,
    val name: String?,
)
