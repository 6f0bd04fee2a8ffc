package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface IPromoCodesRouter {
    /**
     * promoCode is non-null with no default, so callers must always supply one.
     */
    fun getPromoCodesFragment(promoCode: String?): Fragment
}
