/*
 * Declares Fragment and DialogFragment factories for offers. The map takes an optional Partner,
 * and the partner card takes a scrollToCoupons flag that defaults to false.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.Partner

interface IOffersRouter {
    fun getMapFragment(partner: Partner? = null): Fragment
    fun getPartnerCardFragment(id: Long, scrollToCoupons: Boolean = false): Fragment
    fun getPartnerInfoDialogFragment(id: Long): DialogFragment
    fun getDealDetailsFragment(id: Long): Fragment
}
