/*
 * Achievement record whose Parcel code is generated by the Parcelize plugin; achieved defaults to
 * null.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameAchievement(
   val id: Long,
   val name: String,
   val progress: Int?,
   val image: String?,
   val achieved: Boolean? = null
) : Parcelable
