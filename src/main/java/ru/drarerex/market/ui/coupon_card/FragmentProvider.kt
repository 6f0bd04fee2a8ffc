/*
 * Supplier that returns the same fragment instance it was built with on every call.
 */
package ru.drarerex.market.ui.coupon_card

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
