package ru.dorlevan.mbdg.android.instantpay.dto

import androidx.annotation.Keep
import java.io.Serializable

// The bank SDK's phone (fast payment system) transfer payloads (missing from the tree).

@Keep
class BankItem2 : Serializable

@Keep
class PhoneInfo : Serializable

@Keep
class PhoneTransferRequest : Serializable

@Keep
class PhoneTransferConfirmRequest : Serializable

@Keep
class PhoneTransferCreated : Serializable

@Keep
class PhoneTransferResult : Serializable

@Keep
class PhoneTransferUpdateRequest : Serializable

@Keep
class PhoneTransferUpdated : Serializable
