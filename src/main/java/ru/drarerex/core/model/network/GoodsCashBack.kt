package ru.drarerex.core.model.network

/** The cashback shown on a scanned product in the scan history: the text of its value. */
data class GoodsCashBack(
    val value: String?,
)
