package ru.drarerex.core.model.network

import oj.c_2

/**
 * Constant names match their annotation arguments exactly; keep them identical.
 */
enum class Currency {
    @c_2("RUB")
    RUB,

    @c_2("USD")
    USD,

    @c_2("EUR")
    EUR,
}
