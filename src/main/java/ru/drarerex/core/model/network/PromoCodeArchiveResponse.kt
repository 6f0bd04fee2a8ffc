/*
 * Archive listing response holding a nullable list of archived promo codes.
 */
package ru.drarerex.core.model.network

data class PromoCodeArchiveResponse(
    val elements: List<PromoCodeArchive>?
)
