package ru.drarerex.core.model.network

import oj.c_2

/**
 * Each constant is paired with its own c_2 string. Renaming a constant leaves that string
 * unchanged.
 */
enum class SimActivationType {
    @c_2("none")
    NONE,
    @c_2("open_sim")
    OPEN_SIM,
}
