/*
 * Parcelable wrapper around one nullable link type, generated by @Parcelize.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TroikaBindingResultModalButtonLink(
    val type: TroikaBindingResultModalButtonLinkType?
) : Parcelable
