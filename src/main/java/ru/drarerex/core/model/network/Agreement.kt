/*
 * Parcelable agreement with required and default flags, body text and a list of AgreementLink
 * entries, all nullable.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Agreement(
    val name: String?,
    val required: Boolean?,
    val default: Boolean?,
    val body: String?,
    val links: List<AgreementLink>?,
): Parcelable
