package ru.dorlevan.mbdg.android.chronology.dto

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal
import ru.dorlevan.mbdg.android.core.api.transport.dto.ErrorResultDto

// The bank SDK's operation history (chronology) payloads (missing from the tree).

/** One operation's details reply: the details, or the bank's error. */
@Keep
data class OperationDetails(val result: ChronologyDetailRequest?, val error: ErrorResultDto?) : Serializable

@Keep
data class ChronologyDetailRequest(val data: OperationDetailsData?) : Serializable

/** An operation as its details screen shows it; info holds the extra name/value rows. */
@Keep
data class OperationDetailsData(
    val date: String?,
    val logo: String?,
    val hold: Boolean,
    val sum: BigDecimal,
    val currency: String?,
    val currencyCode: String?,
    val name: String?,
    val category: String?,
    val comment: String?,
    val bonus: Bonus?,
    val info: List<OperationDetailsInfoItem>,
) : Serializable

@Keep
data class OperationDetailsInfoItem(val name: String, val value: String) : Serializable

/** A page of the operation history reply: the page, or the bank's error. */
@Keep
data class OperationHistoryItem(val page: OperationPage?, val error: ErrorResultDto?) : Serializable

@Keep
data class OperationPage(val list: OperationList?) : Serializable

/** A page's operations and the number of the next page (null on the last). */
@Keep
data class OperationList(val items: List<OperationHistoryEntry>?, val nextPage: Int?) : Serializable

/** An operation of the history: when, what, how much, which way, its bonus, and its place in the day. */
@Keep
data class OperationHistoryEntry(
    val uid: String,
    val date: String,
    val name: String,
    val category: String?,
    val sum: BigDecimal,
    val logo: String?,
    val hold: Boolean,
    val direction: String?,
    val bonus: Bonus?,
    val currency: String,
    val sortOrder: Int,
) : Serializable

/** An operation's bonus: its kind and amount as the bank sends it (text). */
@Keep
data class Bonus(val type: BonusType?, val value: String?) : Serializable
