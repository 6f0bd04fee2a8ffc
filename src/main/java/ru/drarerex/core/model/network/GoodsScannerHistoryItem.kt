/*
 * Holds one scan history entry. Unlike the other models here it is not Parcelable, and ratedByUser
 * is its only mutable field.
 */
package ru.drarerex.core.model.network

data class GoodsScannerHistoryItem(
    val id: Long?,
    val elementId: Long?,
    val image: String?,
    val name: String?,
    val message: GoodsScanHistoryMessage?,
    val cashback: GoodsCashBack?,
    var ratedByUser: Boolean?
)
