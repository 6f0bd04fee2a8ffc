/*
 * Parcelable error dialog content; every field is nullable, so any part may be absent.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorModal(
    val title: String?,
    val body: String?,
    val icon: String?,
    val btnLabel: String?,
    val button: ErrorModalButton?,
) : Parcelable
