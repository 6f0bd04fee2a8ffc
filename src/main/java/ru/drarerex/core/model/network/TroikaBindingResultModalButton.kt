/*
 * A modal button with all fields nullable. @Parcelize needs the nested link type to be Parcelable
 * as well.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TroikaBindingResultModalButton(
    val label: String?,
    val primary: Boolean?,
    val link: TroikaBindingResultModalButtonLink?,
    val strategy: String?
) : Parcelable
