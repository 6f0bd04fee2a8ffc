package ru.drarerex.core.model.network

import oj.c_2

/**
 * MonetaInformation parcels store constant names, so renaming a constant breaks reading them.
 */
enum class MonetaResultType {
    @c_2("success")
    SUCCESS,

    @c_2("failure")
    FAILURE,

    @c_2("waiting")
    WAITING,
}
