package ru.drarerex.core.model.network

import oj.c_2

/**
 * WidgetLink parcels store the constant name, so renaming a constant breaks reading it back.
 */
enum class WidgetLinkType {
    @c_2("troika")
    TROIKA,

    @c_2("authorization")
    AUTHORIZATION,

    @c_2("troika_replenish_methods")
    TROIKA_REPLENISH_METHODS,

    @c_2("troika_replenish_bonuses")
    TROIKA_REPLENISH_BONUSES,

    @c_2("troika_replenish_roubles")
    TROIKA_REPLENISH_ROUBLES
}
