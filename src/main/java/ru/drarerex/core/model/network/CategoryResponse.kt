package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A category or heading of partners, deals or coupons: its icon, name and id. */
@Parcelize
data class CategoryResponse(
    val icon: String?,
    val name: String?,
    val id: Long,
) : Parcelable
