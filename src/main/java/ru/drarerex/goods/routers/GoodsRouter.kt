/*
 * Builds a new fragment for each goods screen through that fragment's own newInstance factory,
 * which implements the goods module's router contract. Screens that need context get one value: a
 * deal object, a category id, a product id or a cheque id. The other screens take nothing. The
 * router keeps no state, so every call returns a new, unattached fragment.
 */
package ru.drarerex.goods.routers

import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.goods.ui.card.GoodsCardFragment
import ru.drarerex.goods.ui.cheque_info.GoodsChequeInfoFragment
import ru.drarerex.goods.ui.cheques.GoodsChequesFragment
import ru.drarerex.goods.ui.dashboard.DashboardFragment
import ru.drarerex.goods.ui.deal_card.DealCardFragment
import ru.drarerex.goods.ui.deals.DealsFragment
import ru.drarerex.goods.ui.favorites.GoodsFavoritesFragment
import ru.drarerex.goods.ui.scan_history.GoodsScanHistoryFragment
import ru.drarerex.goods.ui.scanner.GoodsScannerFragment

class GoodsRouter : IGoodsRouter {

    override fun getChequesFragment(): GoodsChequesFragment {
        return GoodsChequesFragment.newInstance()
    }

    override fun getDashboardFragment(): DashboardFragment {
        return DashboardFragment.newInstance()
    }

    /**
     * The deal response goes to the fragment's factory as it is; how it is stored is left to
     * DealCardFragment.
     */
    override fun getDealCardFragment(deal: DealResponse): DealCardFragment {
        return DealCardFragment.newInstance(deal)
    }

    override fun getDealsFragment(categoryId: Long): DealsFragment {
        return DealsFragment.newInstance(categoryId)
    }

    /**
     * Only the product id is passed, so the card fragment's factory uses its defaults: a null
     * token and no element id.
     */
    override fun getGoodsCardFragment(id: Long): GoodsCardFragment {
        return GoodsCardFragment.newInstance(id)
    }

    override fun getGoodsChequeInfoFragment(chequeId: Long): GoodsChequeInfoFragment {
        return GoodsChequeInfoFragment.newInstance(chequeId)
    }

    override fun getGoodsFavoritesFragment(): GoodsFavoritesFragment {
        return GoodsFavoritesFragment.newInstance()
    }

    override fun getGoodsScanHistoryFragment(): GoodsScanHistoryFragment {
        return GoodsScanHistoryFragment.newInstance()
    }

    override fun getGoodsScannerFragment(): GoodsScannerFragment {
        return GoodsScannerFragment.newInstance()
    }

}
