/*
 * Group reference by id alone; it must be parcelable because the parcelable tag embeds it.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeClickTagGroupShort(
    val id: Long,
) : Parcelable
