/*
 * Parcelable transfer outcome: result and operation are required, while amount and resultCode
 * default to null when omitted.
 */
package ru.drarerex.bank.model

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferResult(
        val result: TransferResultType,
        val operation: TransferOperationType,
        val amount: BigDecimal? = null,
        val resultCode: String? = null
) : Parcelable
