package ru.dorlevan.mbdg.android.limit.dto

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto

/** Transfer limits for the asked transfer types: the limit, or the bank's error (missing from the tree). */
@Keep
data class TransferLimit(val data: SingleLimitDto?, val error: ErrorResultDto?) : Serializable

@Keep
class SingleLimitDto : Serializable
