package ru.drarerex.core.model.network

import oj.c_2

/**
 * Constant order fixes ordinal values, so inserting one shifts those after it.
 */
enum class WidgetState {
    @c_2("unauthorized")
    UNAUTHORIZED,

    @c_2("blank")
    BLANK,

    @c_2("under_confirmation")
    UNDER_CONFIRMATION,

    @c_2("confirmed")
    CONFIRMED,
}
