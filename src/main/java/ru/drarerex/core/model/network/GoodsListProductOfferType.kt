package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant is annotated with its name in lowercase.
 */
enum class GoodsListProductOfferType {

    @c_2("regular")
    REGULAR,

    @c_2("special")
    SPECIAL,

}
