/*
 * Parcelable record of a nullable id, name and body; Parcelize generates its parcel read and write
 * code.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class About(
    val id: Long?,
    val name: String?,
    val body: String?,
): Parcelable
