package ru.dorlevan.mbdg.android.card.dto

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.credit.card.CreditCardData

// The bank SDK's card API payloads (missing from the tree): only the members their callers read.

/** The user's cards, as the card list endpoint returns them. */
@Keep
data class CardTransferResult(val cardList: CardList?) : Serializable

@Keep
data class CardList(val cards: List<CreditCardData>?) : Serializable

@Keep
class CardDetail : Serializable

@Keep
class CardOperationLimit : Serializable

@Keep
class CardPinCancelRequest : Serializable

@Keep
class CardPinExecuteRequest : Serializable

@Keep
class CardPinOtpResponse : Serializable

@Keep
class CardPinResult : Serializable

@Keep
class CardCancelParams : Serializable

@Keep
class CardExecutedParams : Serializable

@Keep
class CardOtp : Serializable
