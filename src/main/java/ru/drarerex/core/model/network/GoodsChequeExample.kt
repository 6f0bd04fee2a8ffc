package ru.drarerex.core.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The sample receipt shown from the cheque form: its title and picture. */
@Parcelize
data class GoodsChequeExample(
    val title: String?,
    val image: String?,
) : Parcelable
