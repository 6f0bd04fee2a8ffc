package ru.drarerex.core.model.network

import oj.c_2

/**
 * The c_2 string "refreshlPeriod" is spelled differently from refreshPeriod; the property may be
 * null.
 */
data class HomeZharaFM(
    @c_2("refreshlPeriod") val refreshPeriod: Int?,
)
