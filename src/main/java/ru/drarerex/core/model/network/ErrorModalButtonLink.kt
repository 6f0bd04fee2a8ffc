/*
 * Parcelable link wrapper carrying only an optional button type.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorModalButtonLink(
    val type: ErrorModalButtonType?,
) : Parcelable
