/*
 * Tag with a nullable name, icon and group; parcelable so it can be passed in Bundles.
 */
package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeClickTag(
    val id: Long,
    val name: String?,
    val icon: String?,
    val group: LeClickTagGroupShort?,
) : Parcelable
