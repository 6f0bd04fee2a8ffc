/*
 * Three nullable flags; @Parcelize generates the Parcelable code, so instances can pass between
 * Android components.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TroikaReplenishPaymentMethodRequirement(
    val agreementToSavePaymentMethod: Boolean?,
    val email: Boolean?,
    val phone: Boolean?
) : Parcelable
