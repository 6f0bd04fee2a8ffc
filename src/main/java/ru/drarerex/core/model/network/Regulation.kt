/*
 * Carries a nullable type string and a nullable id, so either may be absent.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Regulation(
    val type: String?,
    val id: Long?,
) : Parcelable
