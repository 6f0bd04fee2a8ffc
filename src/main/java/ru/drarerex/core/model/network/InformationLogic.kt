package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant carries its own c_2 string, and renaming the constant leaves that string
 * unchanged.
 */
enum class InformationLogic {
    @c_2("regular") REGULAR,
    @c_2("repeat_after_close") REPEAT_AFTER_CLOSE
}
