package ru.drarerex.core.model.network

import oj.c_2

/**
 * Parcelling stores the constant name, not the annotated string, so renaming a constant changes
 * what SimPaymentResult writes and reads.
 */
enum class SimPaymentType {
    @c_2("success")
    SUCCESS,

    @c_2("failure")
    FAILURE,

    @c_2("waiting")
    WAITING,
}
