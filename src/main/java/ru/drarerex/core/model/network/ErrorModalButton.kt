/*
 * Parcelable dialog button whose type appears both directly and inside its link.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorModalButton(
    val label: String?,
    val link: ErrorModalButtonLink?,
    val type: ErrorModalButtonType?,
) : Parcelable
