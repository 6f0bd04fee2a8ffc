package ru.dorlevan.mbdg.android.credit.card

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.card.dto.StatusCard

/** A bank card as the bank screens show it (missing from the tree; the members its callers read). */
@Keep
data class CreditCardData(
    val id: String,
    val number: String?,
    val name: String?,
    val holderName: String?,
    val expiryDate: String?,
    val paymentSystem: String?,
    val paymentSystemCode: String?,
    val productCode: String,
    val status: String,
    val cardStatus: StatusCard?,
    val accountId: String?,
    val creditAccountId: String?,
    val loyaltyId: String?,
    val bonusesId: String?,
) : Serializable
