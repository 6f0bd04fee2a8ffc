package ru.drarerex.core.model.network

import oj.c_2

/**
 * Three states, each tagged with a lowercase c_2 string.
 */
enum class InformationType {
    @c_2("success") SUCCESS,
    @c_2("failure") FAILURE,
    @c_2("waiting") WAITING
}
