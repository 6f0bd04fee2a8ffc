package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The loyalty level a partner's bonus applies to (BonusByLevel.level). */
@Parcelize
data class Level(
    val number: Int?,
    val name: String?,
) : Parcelable
