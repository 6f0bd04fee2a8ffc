package ru.dorlevan.mbdg.android.cardpay.dto

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

// The bank SDK's card-to-card payment payloads (missing from the tree).

/** The bank's account behind a card number: its account code (the same as the payer's for an internal transfer). */
@Keep
data class AccountDataByCardResultDto(val data: AccountData?) : Serializable

@Keep
data class AccountData(val accCode: String?) : Serializable

/** The browser's data for a 3-D Secure 2 authentication, or the challenge's answer (cRes). */
@Keep
data class AuthRequestData(
    val cRes: String?, val acceptHeader: String?, val ip: String?, val isJavaEnabled: String?, val jsEnabled: String?,
    val language: String?, val userAgent: String?, val screenResolution: String?, val tzo: String?, val http: String?,
) : Serializable

@Keep
data class CResRequest(val cRes: String?) : Serializable

/** Executes a card-to-card payment: its authorization id and the SMS code, or the confirmation asked for (source). */
@Keep
data class Card2CardExecuteRequest(val paymentToken: String?, val source: String?, val otp: String?) : Serializable

/** A card-to-card payment to create or update: the amount and pay type, the payee's card, the payer's card. */
@Keep
data class Card2CardRequest(
    val paymentAmount: BigDecimal,
    val currency: String,
    val payType: String,
    val rpPayeeCardId: String? = null,
    val rpPayeeCardMask: String? = null,
    val payeeCardNumber: String? = null,
    val payerCardNumber: String? = null,
    val payerCardCvc: String? = null,
    val payeeAccount: String? = null,
    val payerCardExpire: String? = null,
    val payerCardId: String? = null,
    val payerCardName: String? = null,
    val comment: String? = null,
    val templateId: String? = null,
) : Serializable

/** The reply to a created or updated payment: the payment and the bank's code. */
@Keep
data class Card2CardResult(val result: Card2CardPayment?, val meta: PaymentMeta?) : Serializable

@Keep
data class Card2CardPayment(val paymentId: String?, val amount: BigDecimal?, val totalAmount: BigDecimal?, val commissAmount: BigDecimal?, val fee: String?) : Serializable

@Keep
data class PaymentMeta(val code: String?) : Serializable

/** A card number's bank: its name, BIC, logo and card colour (hex, no '#'), and whether it is the bank's own card (isRb). */
@Keep
data class CardInfoResultDto(val data: CardInfo?) : Serializable

@Keep
data class CardInfo(val id: String?, val bankName: String?, val bik: String?, val correspondentAccount: String?, val bankDetails: String?, val background: String?, val isRb: Boolean?) : Serializable

/** The reply to an execution or status request: the bank's code and the payment's state and confirmation. */
@Keep
data class PaymentResponse(val result: PaymentMeta?, val paymentData: PaymentData?) : Serializable

@Keep
data class PaymentData(
    val state: PayDataState?, val amount: BigDecimal?, val otpHolder: OtpHolder?, val transactionId: String?,
    val description: String?, val errorCode: Int?, val validityKey: String?,
) : Serializable

/** The confirmation a payment awaits: an SMS code (otpId, otpInfo) or a 3-D Secure page. */
@Keep
data class OtpHolder(
    val otpId: String?, val otpInfo: OtpInfo?, val authMethod: CardAuthorizationMethodDto?, val acsData: AcsData?,
    val threeDsMethodData: ThreeDsMethodData?, val redirectDetails: RedirectDetails?,
) : Serializable

@Keep
data class OtpInfo(val phone: String?, val timeout: Long) : Serializable

@Keep
data class AcsData(val acsUrl: String?, val termUrl: String?, val md: String?, val paReq: String?) : Serializable

@Keep
data class ThreeDsMethodData(val url: String?, val notificationUrl: String?, val serverTransId: String?, val methodData: String?) : Serializable

@Keep
data class RedirectDetails(val url: String?, val creq: String?) : Serializable

@Keep
data class Tds1Request(val md: String?, val paRes: String?) : Serializable
