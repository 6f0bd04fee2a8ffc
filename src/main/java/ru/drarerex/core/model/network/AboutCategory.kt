package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A help (FAQ) category: its id and name. */
@Parcelize
data class AboutCategory(
    val id: Long?,
    val name: String?,
) : Parcelable
