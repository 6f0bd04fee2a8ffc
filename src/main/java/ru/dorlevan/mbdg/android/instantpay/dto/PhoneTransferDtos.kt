package ru.dorlevan.mbdg.android.instantpay.dto

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal
import ru.dorlevan.mbdg.android.core.api.interceptors.token.auth.model.Channel

// The bank SDK's phone (fast payment system) transfer payloads (missing from the tree).

/** The banks of the fast payment system. */
@Keep
data class BankListResponse(val items: List<BankInfo>?) : Serializable

/** A bank of the fast payment system: its id, BIC, names and logo. */
@Keep
data class BankInfo(val id: String?, val bic: String, val shortName: String?, val name: String, val logo: String?) : Serializable

/** The bank a phone number's owner prefers for fast payments, if any. */
@Keep
data class PhoneInfo(val phoneInfo: PhoneBank?) : Serializable

@Keep
data class PhoneBank(val bankId: String?) : Serializable

/** A transfer to a phone in another bank: pay type, amount, the payee's bank and phone, the payer's account. */
@Keep
data class PhoneTransferRequest(
    val payType: PayType, val amount: BigDecimal, val currency: String, val payeeBic: String?, val payeePhone: String,
    val payerAccount: String, val channel: Channel, val comment: String?, val templateId: String?,
) : Serializable

@Keep
data class PhoneTransferUpdateRequest(
    val payerAccount: String, val payeePhone: String, val payeeBic: String?, val amount: BigDecimal, val currency: String,
    val comment: String?, val templateId: String?,
) : Serializable

/** Executes the transfer, or confirms it with the SMS code (authMethod OTP). */
@Keep
data class PhoneTransferConfirmRequest(val authorizeId: String?, val authMethod: AuthorizationMethodDto?, val otpCode: String?) : Serializable

/** The reply to a created transfer: the payment and the bank's code. */
@Keep
data class PhoneTransferCreated(val transferInfo: PhoneTransferInfo?, val status: PhoneTransferStatus) : Serializable

@Keep
data class PhoneTransferUpdated(val transferInfo: PhoneTransferInfo?, val status: PhoneTransferStatus) : Serializable

@Keep
data class PhoneTransferInfo(val paymentId: String?, val amount: BigDecimal?, val commissAmount: BigDecimal?, val commissCurrency: String?) : Serializable

@Keep
data class PhoneTransferStatus(val code: String?) : Serializable

/** The reply to an execution: the transfer's state and amount, the SMS confirmation it awaits, and the bank's code. */
@Keep
data class PhoneTransferResult(val data: PhoneTransferData?, val info: PhoneTransferResultInfo) : Serializable

@Keep
data class PhoneTransferData(val state: DataState?, val amount: BigDecimal?, val authorization: PhoneTransferAuthorization?) : Serializable

@Keep
data class PhoneTransferAuthorization(val authorizeId: String?, val otp: PhoneTransferOtp?) : Serializable

/** The SMS code sent: how long it stays valid (seconds) and the phone it went to. */
@Keep
data class PhoneTransferOtp(val timeout: Long, val phone: String?) : Serializable

@Keep
data class PhoneTransferResultInfo(val resultCode: String?) : Serializable
