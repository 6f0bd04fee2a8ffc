package ru.dorlevan.mbdg.android.chronology.dto

import androidx.annotation.Keep
import java.io.Serializable
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto

// The bank SDK's operation history (chronology) payloads (missing from the tree).

/** One operation's details reply: the details, or the bank's error. */
@Keep
data class OperationDetails(val data: ChronologyDetailRequest?, val error: ErrorResultDto?) : Serializable

@Keep
class ChronologyDetailRequest : Serializable

/** A page of the operation history reply: the page, or the bank's error. */
@Keep
data class OperationHistoryItem(val data: OperationPage?, val error: ErrorResultDto?) : Serializable

@Keep
class OperationPage : Serializable

/** An operation's bonus: its kind and amount as the bank sends it (text). */
@Keep
data class Bonus(val type: BonusType?, val value: String?) : Serializable
