package ru.dorlevan.mbdg.android.card.dto

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto
import ru.dorlevan.mbdg.android.credit.card.CreditCardData

// The bank SDK's card API payloads (missing from the tree): only the members their callers read.

/** The user's cards, as the card list endpoint returns them. */
@Keep
data class CardTransferResult(val cardList: CardList?, val error: ErrorResultDto? = null) : Serializable

@Keep
data class CardList(val cards: List<CreditCardData>?) : Serializable

/** A card's details reply: the details, or the bank's error. */
@Keep
data class CardDetail(val data: CardDetailRequest?, val error: ErrorResultDto?) : Serializable

@Keep
data class CardDetailRequest(val info: CardInfo?) : Serializable

/** A card's details as name/value rows. */
@Keep
data class CardInfo(val items: List<CardInfoItem>?) : Serializable

@Keep
data class CardInfoItem(val name: String?, val value: String?) : Serializable

/** A card's operation limits reply: the limits, or the bank's error. */
@Keep
data class CardOperationLimit(val data: LimitRequest?, val error: ErrorResultDto?) : Serializable

@Keep
class LimitRequest : Serializable

@Keep
data class CardPinCancelRequest(val documentId: String) : Serializable

/** Sets the new PIN (data) or confirms the PIN change's SMS code (otp). */
@Keep
data class CardPinExecuteRequest(val data: CardPinData?, val otp: CardPinOtpData?) : Serializable

@Keep
data class CardPinData(val pin: String, val documentId: String) : Serializable

@Keep
data class CardPinOtpData(val authorizationId: String, val authorizationMethod: String, val code: String) : Serializable

/** A PIN change's document and the SMS code sent for it, with the operation's status. */
@Keep
data class CardPinOtpResponse(val data: CardPinDocument?, val status: OperationStatus?) : Serializable

@Keep
data class CardPinDocument(val documentId: String?, val details: CardPinOtpDetails?) : Serializable

@Keep
data class CardPinOtpDetails(
    val authorizationId: String?,
    val authorizationMethod: String?,
    val authorizationCodeDebug: String?,
    val createDate: String?,
    val phone: String?,
    val timeout: Int?,
) : Serializable

/** A card operation's outcome: its status code (CRDX.00000 = done, CRDS.01023 = SMS code awaited). */
@Keep
data class CardPinResult(val status: OperationStatus?) : Serializable

@Keep
data class OperationStatus(val code: String?, val message: String?) : Serializable

/** Cancels a pending card operation (its request or document id). */
@Keep
data class CardCancelParams(val requestId: String?) : Serializable

/** Confirms card activation: either the new PIN (pushEvents) or the SMS code (otpData). */
@Keep
data class ActivateCardRequest(val pushEvents: PushEvents?, val otpData: SmsCodeRequest?) : Serializable

@Keep
data class PushEvents(val pin: String, val requestId: String) : Serializable

@Keep
data class SmsCodeRequest(val code: String, val sessionId: String, val otpId: String) : Serializable

/** The one-time code the bank generated for a card operation and the operation's status. */
@Keep
data class GenerateOtpResult(val otp: OtpData?, val status: OperationStatus?) : Serializable

@Keep
data class OtpData(val requestId: String?, val info: OtpInfo?) : Serializable

@Keep
data class OtpInfo(val sessionId: String?, val otpId: String?, val message: String?, val timeoutSeconds: Int) : Serializable
