/*
 * Pairs a required numeric id with a nullable name, made parcelable by Parcelize.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Region(
    val id: Long,
    val name: String?,
) : Parcelable
