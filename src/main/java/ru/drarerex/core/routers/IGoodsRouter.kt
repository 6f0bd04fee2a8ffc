/*
 * Declares Fragment factories for goods screens. Most take no arguments, while the card,
 * cheque-info and deals screens need a Long id and the deal card needs a whole DealResponse.
 */
package ru.drarerex.core.routers

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.DealResponse

interface IGoodsRouter {
    fun getDashboardFragment(): Fragment
    fun getGoodsFavoritesFragment(): Fragment
    fun getGoodsCardFragment(id: Long): Fragment
    fun getGoodsScannerFragment(): Fragment
    fun getGoodsScanHistoryFragment(): Fragment
    fun getChequesFragment(): Fragment
    fun getGoodsChequeInfoFragment(chequeId: Long): Fragment
    fun getDealsFragment(categoryId: Long): Fragment
    fun getDealCardFragment(deal: DealResponse): Fragment
}
