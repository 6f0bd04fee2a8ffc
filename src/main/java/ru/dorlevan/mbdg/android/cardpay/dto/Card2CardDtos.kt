package ru.dorlevan.mbdg.android.cardpay.dto

import androidx.annotation.Keep
import java.io.Serializable

// The bank SDK's card-to-card payment payloads (missing from the tree).

@Keep
class AccountDataByCardResultDto : Serializable

@Keep
class AuthRequestData : Serializable

@Keep
class CResRequest : Serializable

@Keep
class Card2CardExecuteRequest : Serializable

@Keep
class Card2CardRequest : Serializable

@Keep
class Card2CardResult : Serializable

@Keep
class CardInfoResultDto : Serializable

@Keep
class PaymentResponse : Serializable

@Keep
class Tds1Request : Serializable
