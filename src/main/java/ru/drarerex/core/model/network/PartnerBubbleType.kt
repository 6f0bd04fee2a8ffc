package ru.drarerex.core.model.network

import oj.c_2

/**
 * PartnerBubble parcels this by constant name; renaming breaks valueOf reads.
 */
enum class PartnerBubbleType {
    @c_2("earn_bonuses")
    EARN_BONUSES,

    @c_2("spend_bonuses")
    SPEND_BONUSES,

    @c_2("link")
    LINK,

    @c_2("text")
    TEXT,
}
