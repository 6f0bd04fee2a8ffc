/*
 * Parcelable link whose every field is nullable: type, object id, symname, url, partner category
 * ids and payment methods.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Link(
    val type: LinkType?,
    val objectId: Long?,
    val symname: String?,
    val url: String?,
    val partnerCategoryIds: List<Long>?,
    val paymentMethods: List<String>?,
) : Parcelable
