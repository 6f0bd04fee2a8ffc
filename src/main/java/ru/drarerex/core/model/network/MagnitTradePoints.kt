/*
 * Carries one optional title; @Parcelize generates its Parcelable code.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MagnitTradePoints(
    val title: String?,
) : Parcelable
