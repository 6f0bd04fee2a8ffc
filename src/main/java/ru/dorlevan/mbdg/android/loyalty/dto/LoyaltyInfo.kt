package ru.dorlevan.mbdg.android.loyalty.dto

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

/** The card's loyalty (bonus) programmes (missing from the tree; the members its callers read). */
@Keep
data class LoyaltyInfo(val programs: List<LoyaltyProgram>?) : Serializable

/** One programme: its kind and its accruals. */
@Keep
data class LoyaltyProgram(val type: LoyaltyProgramType?, val items: List<LoyaltyItem>?) : Serializable

@Keep
enum class LoyaltyProgramType { GOROD, OTHER }

/** An accrual for a card (id is the card's): its date (yyyy-MM-dd'T'HH:mm:ss) and amount. */
@Keep
data class LoyaltyItem(val id: String?, val date: String?, val amount: BigDecimal) : Serializable
