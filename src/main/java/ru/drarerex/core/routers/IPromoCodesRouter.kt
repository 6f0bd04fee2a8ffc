package ru.drarerex.core.routers

import androidx.fragment.app.Fragment

interface IPromoCodesRouter {
    /**
     * promoCode may be null (no code to enter); it has no default.
     */
    fun getPromoCodesFragment(promoCode: String?): Fragment
}
