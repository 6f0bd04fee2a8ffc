package ru.dorlevan.mbdg.android.installment

import androidx.annotation.Keep
import dto.InstallmentOperation
import installment.InstallmentInfo
import installment.InstallmentMetaData
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto

// The bank SDK's installment payloads (missing from the tree).

/** An estimation reply: the bank's result code (INSL.00000 when estimated) and the plans. */
@Keep
data class InstallmentEstimation(val result: ErrorResultDto?, val data: InstallmentInfo?) : Serializable

/** The purchases to estimate an installment for. */
@Keep
data class InstallmentEstimationRequest(val operations: List<InstallmentOperation>) : Serializable

/** An execution reply: the bank's result code (INSL.00003 when executed). */
@Keep
data class InstallmentExecuted(val result: ErrorResultDto?) : Serializable

/** A product's installment data (metaData; info as the credit card screen reads it). */
@Keep
data class InstallmentProduct(val metaData: InstallmentMetaData?, val info: InstallmentMetaData? = null) : Serializable
