package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant is annotated with its lowercase string, e.g. WAITING with "waiting".
 */
enum class HomeWalletStatusType {
    @c_2("blank")
    BLANK,

    @c_2("waiting")
    WAITING,
}
