package ru.dorlevan.mbdg.android.transfer.dto

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

// The bank SDK's transfer (between accounts, to a phone in the same bank) payloads (missing from the tree).

/** An in-bank transfer to create or update: the amount, the two sides' branches and accounts, its kind and comment. */
@Keep
data class TransferRequest(
    val amount: BigDecimal?,
    val payerBranch: String?,
    val payeeBranch: String?,
    val currency: String?,
    val payeeName: String?,
    val payeeInn: String?,
    val payeeBic: String?,
    val payeeBankName: String?,
    val payeeCorrAccount: String?,
    val purpose: String?,
    val transferType: String?,
    val templateId: String?,
    val payerAccount: String?,
    val payeeAccount: String?,
    val payeePhone: String?,
    val payeeCard: String?,
    val comment: String?,
    val payerCard: String?,
    val operationId: String?,
) : Serializable

/** The reply to a created or updated transfer: the bank's code in the header, the payment in the content. */
@Keep
data class TransferResponse(val header: TransferHeader, val content: TransferContent?) : Serializable

@Keep
data class TransferHeader(val requestId: String?, val code: String?) : Serializable

@Keep
data class TransferContent(val paymentId: String?, val amount: BigDecimal?, val commissAmount: BigDecimal?, val commissCurrency: String?) : Serializable

/** Executes a transfer, or confirms it with the SMS code sent for it (action "otp"). */
@Keep
data class TransferConfirmRequest(val authorizeId: String?, val smsCode: String?, val action: String?) : Serializable

/** The reply to an execution: the bank's code, and the transfer's status or the confirmation it awaits. */
@Keep
data class TransferExecutionResult(val header: TransferHeader, val data: TransferExecutionData?) : Serializable

@Keep
data class TransferExecutionData(val amount: BigDecimal?, val status: TransferStatus?, val confirmation: TransferConfirmation?) : Serializable

/** An SMS confirmation the transfer awaits: its ids, the phone it went to (attributes) and its timeout in milliseconds. */
@Keep
data class TransferConfirmation(
    val transferId: String?,
    val queueId: String?,
    val authorizeId: String?,
    val timeout: Int?,
    val attributes: List<TransferAttribute>?,
) : Serializable

@Keep
data class TransferAttribute(val name: String?, val value: String?) : Serializable

@Keep
enum class TransferStatus { COMPLETED, EXECUTED, PROCESSING, FAILED }

/** The bank's client behind a phone: the account to credit and its owner's name, or the bank's error for an unknown phone. */
@Keep
data class AccountInfo(val error: AccountInfoError?, val data: AccountInfoData?) : Serializable

@Keep
data class AccountInfoError(val code: String?) : Serializable

@Keep
data class AccountInfoData(val fullName: String?, val accountCode: String?, val branchCode: String?) : Serializable
