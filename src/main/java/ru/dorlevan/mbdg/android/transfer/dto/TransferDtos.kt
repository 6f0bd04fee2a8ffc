package ru.dorlevan.mbdg.android.transfer.dto

import androidx.annotation.Keep
import java.io.Serializable

// The bank SDK's transfer (between accounts, to a phone in the same bank) payloads (missing from the tree).

@Keep
class TransferRequest : Serializable

@Keep
class TransferResponse : Serializable

@Keep
class TransferConfirmRequest : Serializable

@Keep
class TransferExecutionResult : Serializable

@Keep
class AccountInfo : Serializable
