/*
 * Holds a title, a body and a list of buttons. @Parcelize generates the Parcel code, so an
 * instance can be passed through a Bundle.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TroikaBindingResultModal(
    val title: String?,
    val body: String?,
    val buttons: List<TroikaBindingResultModalButton>?
) : Parcelable
