package ru.drarerex.core.model.network

import oj.c_2

/**
 * The c_2 strings are separate from the constant names, so renaming a constant keeps them
 * unchanged.
 */
enum class CouponsHeadingView {
    @c_2("partners") PARTNERS,
    @c_2("coupons") COUPONS,
}
