/*
 * @Parcelize generates the Parcelable code, so this url and name pair can travel in Android
 * Bundles.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SiteLink(
    val url: String?,
    val name: String?,
) : Parcelable
