package ru.drarerex.core.model.network

/** A goods cashback category: its id, name and picture. */
data class GoodsCategory(
    val id: Long?,
    val name: String?,
    val image: String?,
)
