/*
 * Groups a nullable list of PartnerResponse with nullable hasMore and total values.
 */
package ru.drarerex.core.model.network

class PartnersResponse(
    val elements: List<PartnerResponse>?,
    val hasMore: Boolean?,
    val total: Int?
)
