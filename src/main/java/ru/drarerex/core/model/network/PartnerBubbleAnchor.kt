package ru.drarerex.core.model.network

import oj.c_2

/**
 * PartnerBubble parcels this by constant name, not its annotated string.
 */
enum class PartnerBubbleAnchor {
    @c_2("benefit")
    BENEFIT,

    @c_2("coupons")
    COUPONS,

    @c_2("deals")
    DEALS,

    @c_2("about")
    ABOUT,
}
