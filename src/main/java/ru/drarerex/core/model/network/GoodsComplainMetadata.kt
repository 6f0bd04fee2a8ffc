/*
 * Complaint options made of a title and a nullable list of GoodsComplain reasons.
 */
package ru.drarerex.core.model.network

data class GoodsComplainMetadata(
    val title: String?,
    val reasons: List<GoodsComplain>?,
)
