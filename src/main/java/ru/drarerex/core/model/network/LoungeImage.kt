package ru.drarerex.core.model.network

import androidx.annotation.Keep
import ma.c_2

/**
 * The photo field carries the 748x472 annotation value and may be null.
 */
@Keep
data class LoungeImage(
    @c_2("748x472")
    val photo: String?,
)
