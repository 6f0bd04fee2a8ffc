package ru.drarerex.core.model.network

import oj.c_2

/**
 * Parcelling stores the constant names, not these lowercase strings.
 */
enum class TroikaReplenishWriteMethodType {
    @c_2("terminal")
    TERMINAL,

    @c_2("nfc")
    NFC,

    @c_2("ground_terminal")
    GROUND_TERMINAL,

    @c_2("turnstile")
    TURNSTILE,
}
