package ru.drarerex.core.model.network

import oj.c_2

/**
 * NULL is a real constant for the text "null". It is separate from a Kotlin null type in
 * LandingBlock.
 */
enum class LandingBlockType {
    @c_2("list")
    LIST,
    @c_2("cards")
    CARDS,
    @c_2("null")
    NULL
}
