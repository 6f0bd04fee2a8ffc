/*
 * A cart line with quantity, amount and availability labels plus its product, made Parcelable
 * through @Parcelize; only goods can be reassigned.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SaveTimeCartItem(
    val id: Long,

    val quantityLabel: String?,

    val amount: String?,

    val oldAmount: String?,

    val availabilityLabel: String?,

    val available: Boolean?,

    var goods: SaveTimeProduct?
) : Parcelable
