package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One answer of a rating box (BoxDialog.choices): the id sent back when it is checked, and its label. */
@Parcelize
data class Choice(
    val id: Int,
    val name: String?,
) : Parcelable
