package ru.drarerex.core.model.network

import oj.c_2

/**
 * Parcelling stores these constant names, so renaming one breaks parcels already written.
 */
enum class SubscriptionButtonType {
    @c_2("start")
    START,

    @c_2("cancel")
    CANCEL,
}
