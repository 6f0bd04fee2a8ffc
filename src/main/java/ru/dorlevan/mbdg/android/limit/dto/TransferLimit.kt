package ru.dorlevan.mbdg.android.limit.dto

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto

/** Transfer limits for the asked transfer types: the limit, or the bank's error (missing from the tree). */
@Keep
data class TransferLimit(val data: SingleLimitDto?, val error: ErrorResultDto?) : Serializable

@Keep
data class SingleLimitDto(val results: List<TransferLimitItem>?) : Serializable

/** A limit on a kind of transfer (type: OTHER_BANK_TRANSFER, INTERNAL_TRANSFER, ...): the amount still allowed and its period (DAILY, MONTHLY, ...). */
@Keep
data class TransferLimitItem(val amount: BigDecimal, val type: String?, val period: String?) : Serializable
