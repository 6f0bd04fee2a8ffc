package ru.drarerex.core.model.network

import oj.c_2

/**
 * Three block kinds, though a block's type field may still be null.
 */
enum class OfferDashboardBlockType {
    @c_2("banners") BANNERS,
    @c_2("partners") PARTNERS,
    @c_2("deals") DEALS
}
