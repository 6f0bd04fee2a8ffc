package ru.dorlevan.mbdg.android.finance

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

/** A current (debit) account (missing from the tree; the members its callers read). */
@Keep
data class CurrentAccountData(
    val id: String,
    val number: String?,
    val name: String?,
    val title: String?,
    val code: String?,
    val currency: String?,
    val balance: BigDecimal?,
    val productCode: String,
    val status: String,
) : Serializable
