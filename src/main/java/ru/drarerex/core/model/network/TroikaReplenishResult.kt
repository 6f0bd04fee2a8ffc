/*
 * A Parcelable result combining display texts, bonuses as a string, unwritten tickets, status and
 * buttons; every field is nullable.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TroikaReplenishResult(
    val title: String?,

    val subtitle: String?,

    val bonuses: String?,

    val unwrittenTickets: TroikaReplenishWriteMethods?,

    val status: AnonymousReplenishmentStatus?,

    val buttons: List<ResultModalButton>?

    ): Parcelable
