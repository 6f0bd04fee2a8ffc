/*
 * Groups three dialog models with an optional experience value and token, all parcelable through
 * Parcelize.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RateApp(
    val final: FinalDialog,
    val form: BoxDialog,
    val rating: RatingDialog,
    val experience: Long?,
    val token: String?,
) : Parcelable
